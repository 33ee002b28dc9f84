/*
 * Shows the signed-out screen, with the sign-in and register buttons both handled by this
 * activity's onClick.
 */
package com.syvemex.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The signed-out screen: sign in or register.
 */
public class MainActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnMainSignIn).setOnClickListener(this);
        findViewById(R.id.btnMainRegister).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Neither button finishes this screen, so Back from sign-in or registration returns here;
        // no request is sent from here, so onTaskCompleted has nothing to handle.
        switch (v.getId()) {
            case R.id.btnMainSignIn:
                startActivity(new Intent(this, SignInActivity.class));
                break;
            case R.id.btnMainRegister:
                goToRegisterActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode) {

    }

    @Override
    protected boolean isValidate() {
        return false;
    }

    @Override
    public void goWithBackArrow() {

    }
}
