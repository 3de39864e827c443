/*
 * Launches and hosts the category screen. The static opener puts the title into the intent, and
 * onCreate passes it to SmartECommProClassifyFragment.newInstance inside fl_classify.
 */
package com.jh.smartecommproclassifycomponent.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jh.smartecommproclassifycomponent.R;
import com.jh.smartecommproclassifycomponent.ui.fragments.SmartECommProClassifyFragment;

/**
 * 商品分类: hosts the category fragment, which preselects the category named by the title. The
 * store comes from the e-commerce settings the fragment reads, not from the opener.
 */
public class SmartECommProClassifyActivity extends FragmentActivity {
    public static void openSmartECommProClassifyActivity(Context mContext, String storeId, String title) {
        Intent intent = new Intent(mContext, SmartECommProClassifyActivity.class);
        // The title is the only value the opener puts into the intent.
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_ecomm_pro_classify);
        // The fragment is added only on first creation. After a configuration change the fragment
        // manager restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_classify, SmartECommProClassifyFragment.newInstance(getIntent().getStringExtra("title"), null, false))
                    .commit();
        }
    }
}
