/*
 * Holds one ImageView whose background comes from a type number. The type travels in the arguments
 * bundle from the one-argument constructor to onCreateView, which reads it back and maps values 1
 * to 5 onto five bundled images.
 */
package com.example.admin.auction.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.admin.auction.R;

/**
 * Shows one shop detail image, chosen by the type passed to the constructor and kept in the
 * arguments, where a fragment that the system recreates finds it again.
 */
public class ShopDetial1Fragment extends Fragment {

    private  int  type;
    private View mView;
    public ShopDetial1Fragment() {
    }

    public ShopDetial1Fragment(int type){
        this.type=type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field is overwritten from the arguments on every view creation, so the bundle
        // decides the image, not the constructor's field.
        type = getArguments().getInt("type");
        mView = inflater.inflate(R.layout.fragment_shop_detial1,container,false);
        ImageView iv= (ImageView) mView.findViewById(R.id.iv);
        // A type outside 1 to 5 matches no case, and the image's background is not set here.
        switch (type){
            case 1:
                iv.setBackgroundResource(R.mipmap.mjb_shop_detial1);

                break;
            case 2:
                iv.setBackgroundResource(R.mipmap.mjb_shop_detial2);
                break;
            case 3:
                iv.setBackgroundResource(R.mipmap.mjb_shop_detial3);
                break;
            case 4:
                iv.setBackgroundResource(R.mipmap.mjb_shop_detial4);
                break;
            case 5:
                iv.setBackgroundResource(R.mipmap.mjb_shop_detial5);
                break;



        }
        return mView;
    }
}
