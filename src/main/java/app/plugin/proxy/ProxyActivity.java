/*
 * Android activity that hands its lifecycle, window, result and resource callbacks to an
 * IActivityLifecycleService looked up from ProxyRegistry when the instance is built. The service
 * is bound to this activity in the constructor, and most overrides run the framework's own
 * handling first and forward afterwards, so the service sees state the base class has already
 * applied. When no service is registered, onCreate finishes the activity at once and the other
 * callbacks run only the base handling, except back presses, which are then ignored.
 */
package app.plugin.proxy;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.proxy.ProxyRegistry;

import ad.log.core.StringDecoder;

import me.lyft.android.infrastructure.activity.IActivityLifecycleService;

import org.problem.plugin.fluttersdk.HookUtils;

public class ProxyActivity extends FragmentActivity {
    // Lifecycle service every callback is forwarded to; null when none is registered.
    private final IActivityLifecycleService proxy = ProxyRegistry.getProxy(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Field initializers run before this body, so proxy is already resolved here; binding the
     * activity this early lets the service reach it before onCreate is forwarded.
     */
    public ProxyActivity() {
        if (proxy == null) return;
        proxy.setActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (proxy == null) return;
        proxy.finish();
    }

    @Override
    public Resources getResources() {
        // The service receives the base Resources and returns the ones the activity should use;
        // without a service the base ones come back unchanged.
        if (proxy == null) return super.getResources();
        return proxy.getResources(super.getResources());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy == null) return;
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (proxy == null) return;
        proxy.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Unlike the other callbacks, the service decides first: a true result consumes the press
        // and skips the default back handling. With no service the method returns before super, so
        // the press does nothing.
        if (proxy == null) return;
        if (proxy.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation hook runs before super.onCreate, ahead of any framework setup for this
        // activity.
        HookUtils.hookOrientation(this);
        super.onCreate(savedInstanceState);
        // With no service the activity finishes right away and onCreate is never forwarded; later
        // callbacks then only reach the base class.
        if (proxy == null) {
            finish();
        }else{
            proxy.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (proxy == null) return;
        proxy.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (proxy == null) return;
        proxy.onDetachedFromWindow();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxy == null) return;
        proxy.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (proxy == null) return;
        proxy.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (proxy == null) return;
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (proxy == null) return;
        proxy.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (proxy == null) return;
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (proxy == null) return;
        proxy.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (proxy == null) return;
        proxy.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (proxy == null) return;
        proxy.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (proxy == null) return;
        proxy.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (proxy == null) return;
        proxy.onWindowFocusChanged(hasFocus);
    }

}
