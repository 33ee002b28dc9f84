package com.syvemex.user.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syvemex.user.MainDrawerActivity;
import com.syvemex.user.parse.AsyncTaskCompleteListener;

/**
 * Base of the drawer's fragments: drawerActivity is set on attach, before onCreateView runs.
 */
public abstract class BaseFragments extends Fragment implements View.OnClickListener, AsyncTaskCompleteListener {

    protected MainDrawerActivity drawerActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        drawerActivity = (MainDrawerActivity) context;
    }
}
