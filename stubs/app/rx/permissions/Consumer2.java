// Stand-in for an RxPermissions-like library that the app imports as app.rx.permissions (no registry
// serves it): asks runtime permissions for an activity or a fragment through a headless fragment and
// answers with one PermissionResult per request. Permissions already granted (or none asked) answer
// at once.
package app.rx.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public class Consumer2 {
    /** The item to start a request with: Observable.just(shouldHandleActivity).compose(...). */
    public static final Object shouldHandleActivity = new Object();

    private static final String TAG = "PermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;
    private final Context context;

    public Consumer2(@NonNull FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.context = activity;
    }

    public Consumer2(@NonNull Fragment fragment) {
        this.fragmentManager = fragment.getChildFragmentManager();
        this.context = fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the permissions not granted yet; emits one combined result and completes. */
    public Observable<PermissionResult> request(String... permissions) {
        String name = TextUtils.join(", ", permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(new PermissionResult(name, true, false));
        }
        return Observable.defer(() -> {
            PermissionsFragment fragment = fragment();
            PublishSubject<PermissionResult> subject = PublishSubject.create();
            fragment.pending = subject;
            fragment.pendingName = name;
            return subject.take(1).doOnSubscribe(d ->
                    fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private PermissionsFragment fragment() {
        Fragment found = fragmentManager.findFragmentByTag(TAG);
        if (found instanceof PermissionsFragment) {
            return (PermissionsFragment) found;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /** The headless fragment that receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        PublishSubject<PermissionResult> pending;
        String pendingName;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = true;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rationale = true;
                    }
                }
            }
            PublishSubject<PermissionResult> subject = pending;
            pending = null;
            subject.onNext(new PermissionResult(pendingName, granted, !granted && rationale));
            subject.onComplete();
        }
    }
}
