package net.fensatro.designer.controller.game.detail;

import android.os.Bundle;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.game.detail.choose.GameChooseFragment;
import net.fensatro.designer.databinding.ActivityGameDetailBinding;
import net.fensatro.designer.util.BaseActivity;

/**
 * Hosts the style game of one room type: GameChooseFragment gets the photos and the type that
 * GameFragment sent, and puts GameAnalysisChartFragment in its place at the end.
 */
public class GameDetailActivity extends BaseActivity {
    @Override
    public void init() {
        setContentView(ActivityGameDetailBinding.inflate(getLayoutInflater()).getRoot());
        Bundle bundle = new Bundle();
        bundle.putParcelable("gamePhotos", getIntent().getParcelableExtra("gamePhotos"));
        bundle.putInt("type", getIntent().getIntExtra("type", 0));
        goToFragment(R.id.container_framelayout, new GameChooseFragment(), bundle);
    }
}
