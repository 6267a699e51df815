/*
 * Stand-in for RxPermissions, written for this project: RxPermissions is not served by any
 * reachable registry. It does the real work: permissions already held are reported granted at
 * once; the others are asked for through a headless fragment added to the caller's fragment, and
 * reported from the system's answer. Subscribe on the main thread.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "com.tbruyelle.rxpermissions2.RxPermissions";

    private final Fragment fragment;

    public RxPermissions(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Emits one Permission per name, in order, then completes. A name already granted gives
     * granted=true without asking; the others are requested together in one system dialog.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RequestFragment requester = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), name)
                        == PackageManager.PERMISSION_GRANTED) {
                    results.add(Observable.just(new Permission(name, true, false)));
                } else if (Build.VERSION.SDK_INT < 23) {
                    // Before runtime permissions a missing one cannot be asked for.
                    results.add(Observable.just(new Permission(name, false, false)));
                } else {
                    if (requester == null) {
                        requester = requestFragment();
                    }
                    results.add(requester.subjectFor(name));
                    toAsk.add(name);
                }
            }
            if (!toAsk.isEmpty()) {
                requester.ask(toAsk.toArray(new String[0]));
            }
            return Observable.concat(results);
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment existing = (RequestFragment) manager.findFragmentByTag(TAG);
        if (existing != null) {
            return existing;
        }
        RequestFragment created = new RequestFragment();
        manager.beginTransaction().add(created, TAG).commitNowAllowingStateLoss();
        return created;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        private final Map<String, ReplaySubject<Permission>> pending = new HashMap<>();

        public RequestFragment() {
        }

        ReplaySubject<Permission> subjectFor(String name) {
            ReplaySubject<Permission> subject = pending.get(name);
            if (subject == null) {
                subject = ReplaySubject.create();
                pending.put(name, subject);
            }
            return subject;
        }

        @SuppressWarnings("deprecation")
        void ask(String[] names) {
            requestPermissions(names, REQUEST_CODE);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, names, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (names.length == 0) {
                // The request was interrupted: what was asked for is reported as not granted.
                for (Map.Entry<String, ReplaySubject<Permission>> entry : pending.entrySet()) {
                    entry.getValue().onNext(new Permission(entry.getKey(), false, false));
                    entry.getValue().onComplete();
                }
                pending.clear();
                return;
            }
            for (int i = 0; i < names.length; i++) {
                ReplaySubject<Permission> subject = pending.remove(names[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted,
                        !granted && shouldShowRequestPermissionRationale(names[i])));
                subject.onComplete();
            }
        }
    }
}
