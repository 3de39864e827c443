/*
 * Shows the smart e-commerce home screen. The activity inflates its view binding, sets it as
 * content and adds a SmartECommerceHomeFragment, made with newInstance(false), into the fl_add_lay
 * container. A static helper starts it from a Context, and onDestroy drops the binding reference.
 */
package com.jh.smartecommercehomecomponent.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.databinding.ActivitySmartECommerceHomeBinding;
import com.jh.smartecommercehomecomponent.ui.fragments.SmartECommerceHomeFragment;

public class SmartECommerceHomeActivity extends JHBaseFragmentActivity {
    private ActivitySmartECommerceHomeBinding mBind ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind= ActivitySmartECommerceHomeBinding.inflate(getLayoutInflater());
        setContentView(mBind.getRoot());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_add_lay,SmartECommerceHomeFragment.newInstance(false)).commit();
    }
    public static void openSmartECommerceHomeActivity(Context context){
        Intent intent=new Intent(context,SmartECommerceHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mBind != null){
            // Clearing the reference lets the inflated view tree be collected once the activity is
            // gone.
            mBind = null ;
        }
    }
}
