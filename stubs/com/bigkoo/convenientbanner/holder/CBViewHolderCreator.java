// Stand-in for ConvenientBanner 2.1.x (not served by any registry reached here): makes a page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
