// Stand-in for ConvenientBanner 2.1.x (not served by any registry reached here).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
