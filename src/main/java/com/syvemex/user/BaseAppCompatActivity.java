/*
 * Gives every screen a shared start: onCreate fetches the preferences and the parser and hands the
 * parser this activity, so subclasses must call super.onCreate before using either field.
 * initToolBar wires the toolbar, whose back arrow calls the subclass's goWithBackArrow, and finds
 * the right-side button that setToolbarRightSideButton later shows; both toolbar setters need
 * initToolBar to run first. Requests go through HttpRequester with this activity as listener and a
 * service code, which the subclass's onTaskCompleted switches on. The goTo methods move between
 * the signed-out screen, the drawer home and registration.
 */
package com.syvemex.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.syvemex.user.components.MyFontButton;
import com.syvemex.user.parse.AsyncTaskCompleteListener;
import com.syvemex.user.parse.HttpRequester;
import com.syvemex.user.parse.ParseContent;
import com.syvemex.user.utils.Const;
import com.syvemex.user.utils.PreferenceHelper;

import org.json.JSONObject;

/**
 * Base of every screen: preferences and parser, the toolbar with its back arrow and right-side
 * button, and the moves between the main screens.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements View.OnClickListener,
        AsyncTaskCompleteListener {

    public PreferenceHelper preferenceHelper;
    public ParseContent parseContent;
    public MyFontButton btnToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = PreferenceHelper.getInstance(this);
        parseContent = ParseContent.getInstance();
        // Gives the parser this activity as its context on every creation.
        parseContent.getContext(this);
    }

    protected abstract boolean isValidate();

    /**
     * Called by the toolbar navigation listener set in initToolBar, so each screen decides what
     * its arrow does.
     */
    public abstract void goWithBackArrow();

    public void getAPIKeys(Context context) {
        // Posts an empty JSON body, tagged with GET_APP_KEYS so the subclass's onTaskCompleted can
        // tell this reply apart from others.
        new HttpRequester(context, Const.WebService.GET_APP_KEYS, new JSONObject(), Const.ServiceCode.GET_APP_KEYS,
                this, "POST");
    }

    public void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so Back from the target does not return here;
        // goToRegisterActivity keeps the current screen on the stack instead.
        finish();
    }

    public void goToMainDrawerActivity() {
        startActivity(new Intent(this, MainDrawerActivity.class));
        finish();
    }

    public void goToRegisterActivity() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    public void openExitDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.msg_are_you_sure_exit)
                .setPositiveButton(R.string.text_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, which leaves the app.
                        activity.finishAffinity();
                    }
                })
                .setNegativeButton(R.string.text_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void initToolBar() {
        // Must run after setContentView, because the toolbar and the right-side button are looked
        // up in the current layout; until it runs, getSupportActionBar and btnToolbar are not set
        // for the other toolbar methods.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWithBackArrow();
            }
        });
        btnToolbar = (MyFontButton) findViewById(R.id.btnToolbar);
    }

    public void setTitleOnToolbar(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setToolbarRightSideButton(String text, View.OnClickListener onClickListener) {
        btnToolbar.setVisibility(View.VISIBLE);
        btnToolbar.setText(text);
        btnToolbar.setOnClickListener(onClickListener);
    }
}
