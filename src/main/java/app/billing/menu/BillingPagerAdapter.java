/*
 * Supplies three billing menu pages to a ViewPager2. createFragment maps position 0 to the 5
 * variant, 1 to the 10 variant and every other position to the 15 variant. getItemCount limits
 * positions to 0 through 2.
 */
package app.billing.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class BillingPagerAdapter extends FragmentStateAdapter {

    public BillingPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new BillingMenu5Fragment();
            case 1:
                return new BillingMenu10Fragment();
            default:
                return new BillingMenu15Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
