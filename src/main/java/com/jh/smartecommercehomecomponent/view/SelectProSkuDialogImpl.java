/*
 * A concrete bottom dialog for a product's SKU, built from lay_pro_sku_item. It holds the SKU bean
 * given at construction, and the cancel image is the one control it wires, dismissing the dialog.
 */
package com.jh.smartecommercehomecomponent.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jh.smartecommercehomecomponent.R;
import com.jh.smartecommercehomecomponent.bean.ProductSkuBean;

public class SelectProSkuDialogImpl extends SelectProSkuDialog {
    private ProductSkuBean mProductSkuBean;
    public SelectProSkuDialogImpl(Context context,ProductSkuBean mProductSkuBean) {
        super(context);
        this.mProductSkuBean=mProductSkuBean;
    }

    @Override
    public int getLayId() {
        return R.layout.lay_pro_sku_item;
    }

    @Override
    public void initView(View view) {
        // findView must run first, because setListener uses the cancle view that findView looks
        // up.
        findView(view);
        setListener();
    }

    private ImageView cancle;
    private void findView(View view) {
        cancle = view.findViewById(R.id.cancle);
    }
    private void setListener() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
