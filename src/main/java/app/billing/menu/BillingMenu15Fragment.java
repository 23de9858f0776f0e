/*
 * Builds the third page of the billing menu from the s_no_15 layout. Each tile opens a billing-pad
 * activity whose class name ends in 15. All tile handlers follow one pattern: look up the view by
 * id, then on click start an explicit Intent from the host activity. A separate pro-version tile
 * shows a dialog that links to the store listing or closes. BillingPagerAdapter returns this
 * fragment for position 2 and for any higher position.
 */
package app.billing.menu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import calculation.world.billing_pad.R;
import calculation.world.billing_pad.Accountant_Bill.Simple_Accountant_Sno_15;
import calculation.world.billing_pad.Advance_Accoutant_Bill.Advance_Accountant_Sno_15;
import calculation.world.billing_pad.Advance_Electrical.Advance_Electrical_Sno_15;
import calculation.world.billing_pad.Advance_Medical_Store.Advance_Medical_Store_bill_15;
import calculation.world.billing_pad.Advance_Store.Advance_Store_bill_15;
import calculation.world.billing_pad.Electrical_Bill.Simple_Electrical_Sno_15;
import calculation.world.billing_pad.Medical_Store_Billing.Medical_Store_billing_Pad_15;
import calculation.world.billing_pad.White_Billing_pad.Simple_BOQ_Sno_15;
import calculation.world.billing_pad.White_Billing_pad.Simple_billing_Pad_15;

//15
public class BillingMenu15Fragment extends Fragment {
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The container is passed only so the root gets the right layout params. Attaching stays
        // with the fragment system, which adds the returned view itself.
        View myFragmentView = inflater.inflate(R.layout.s_no_15, container, false);


        LinearLayout shop_store = myFragmentView.findViewById(R.id.shop_store);
        // The click handler builds its Intent only when tapped, using the activity attached at
        // that moment. Each tap starts a new activity instance of the named class.
        shop_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Simple_billing_Pad_15.class);
                startActivity(intent);
            }
        });
        LinearLayout advance_shop_store = myFragmentView.findViewById(R.id.advance_shop_store);
        advance_shop_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Advance_Store_bill_15.class);
                startActivity(intent);
            }
        });
        // Declared as RelativeLayout because this tile's root in the layout is one. The
        // advance_boq tile below is the same, while the other tiles are LinearLayouts.
        RelativeLayout boq = myFragmentView.findViewById(R.id.boq);
        boq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Simple_BOQ_Sno_15.class);
                startActivity(intent);
            }
        });

        LinearLayout medical_store = myFragmentView.findViewById(R.id.medical_store);
        medical_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Medical_Store_billing_Pad_15.class);
                startActivity(intent);
            }
        });


        LinearLayout advance_medical_store = myFragmentView.findViewById(R.id.advance_medical_store);
        advance_medical_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Advance_Medical_Store_bill_15.class);
                startActivity(intent);
            }
        });

        LinearLayout electrician = myFragmentView.findViewById(R.id.electrician);
        electrician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Simple_Electrical_Sno_15.class);
                startActivity(intent);
            }
        });

        LinearLayout advance_electrician = myFragmentView.findViewById(R.id.advance_electrician);
        advance_electrician.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Advance_Electrical_Sno_15.class);
                startActivity(intent);
            }
        });

        LinearLayout accountant = myFragmentView.findViewById(R.id.accountant);
        accountant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Simple_Accountant_Sno_15.class);
                startActivity(intent);
            }
        });

        LinearLayout advance_accountant = myFragmentView.findViewById(R.id.advance_accountant);
        advance_accountant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Advance_Accountant_Sno_15.class);
                startActivity(intent);
            }
        });


        RelativeLayout advance_boq = myFragmentView.findViewById(R.id.advance_boq);
        advance_boq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Simple_BOQ_Sno_15.class);
                startActivity(intent);
            }
        });
        LinearLayout pro_version = myFragmentView.findViewById(R.id.pro_version);
        // Instead of launching a screen, this tile builds a fresh Dialog on every tap. The inner
        // listeners capture that one dialog instance, so two taps give two independent dialogs.
        pro_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext());
                // The pro row and the close button must both exist in pro_version, since the
                // lookups below are used without null checks.
                dialog.setContentView(R.layout.pro_version);

                LinearLayout pro = dialog.findViewById(R.id.pro);
                pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market scheme is tried first so an installed store app can open the
                        // listing. When nothing handles it, ActivityNotFoundException is caught
                        // and the same listing is opened as a web address through the browser. The
                        // dialog stays open behind it, because only close dismisses it here.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=calculation.world.billing_pad_pro")));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=calculation.world.billing_pad_pro")));
                        }
                    }
                });
                // The dialog reference was captured as final, which lets this listener dismiss
                // exactly the dialog it belongs to.
                Button close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Displayed after both listeners are set. It stays until close is tapped or the
                // dialog is cancelled.
                dialog.show();

            }
        });

        // This root is what the fragment shows. The listeners wired above are dropped together
        // with it when the view is destroyed.
        return myFragmentView;
    }
}
