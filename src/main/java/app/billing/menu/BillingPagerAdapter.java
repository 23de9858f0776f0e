package app.billing.menu;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import c.l.b.p;

/**
 * Pager adapter whose count override below returns the fixed value three.
 */
public class BillingPagerAdapter extends FragmentStateAdapter {

    public BillingPagerAdapter(p fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int c() {
        return 3;
    }
}
