/*
 * Handles taps on Umeng push notifications. onMessage parses the JSON body into a PushBean, starts
 * SplashActivity in a new task, and finishes itself. The two branches differ only in the "push"
 * extra: types "1", "2" and "3" send the fixed word "message", and any other type sends the raw
 * body string.
 */
package com.ixvera.youxiaobao.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixvera.youxiaobao.R;
import com.ixvera.youxiaobao.SplashActivity;
import com.ixvera.youxiaobao.bean.PushBean;
import com.ixvera.youxiaobao.utils.GsonUtils;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        final String body = intent.getStringExtra("body");
        Log.i("youmengpush", body + "---------------------");
        // The "body" extra is a JSON payload parsed into PushBean. A missing body or extra goes
        // to the splash screen like any type other than "1", "2" and "3".
        PushBean pushBean = GsonUtils.getInstance().fromJson(body, PushBean.class);
        // Gives the getType and getType_id calls below a non-null receiver when the parsed bean or
        // its extra is absent.
        PushBean.ExtraBean extra = pushBean == null || pushBean.getExtra() == null ? new PushBean.ExtraBean() : pushBean.getExtra();
        String id = extra.getType_id();
        Log.i("youmengpush", "222222222" + "---------------------" + id);
        // Putting the constant first in equals keeps a null type from throwing. For example, type
        // "2" takes this branch and passes "message", while type "5" goes to the else branch and
        // passes the whole body.
        if ("1".equals(extra.getType()) || "2".equals(extra.getType()) || "3".equals(extra.getType())) {
            Intent splashIntent = new Intent(this, SplashActivity.class);
            // FLAG_ACTIVITY_NEW_TASK starts the splash in its own task, and the finish() that
            // follows removes this activity from the back stack.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splashIntent.putExtra("push", "message");
            startActivity(splashIntent);
            finish();
        } else {
            Log.i("youmengpush", "666666666" + "---------------------" + id);
            Intent splashIntent = new Intent(this, SplashActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The splash receives the raw JSON text, which is null if the intent carried no body
            // extra.
            splashIntent.putExtra("push", body);
            startActivity(splashIntent);
            finish();
        }
    }
}
