/*
 * One class that does several unrelated jobs, chosen by kind and by what the two untyped fields
 * owner and delegate hold. Each interface method casts those fields to the types it expects, so it
 * works only on an instance built with matching contents. Kind 9 is a bitmap pool: a HashSet
 * tracks pooled bitmaps and a LinkedBucketMap keeps buckets keyed by byte count in a
 * most-recently-requested list. acquireBitmap reads and promotes buckets at the head, and
 * takeLastBitmap drains from the tail. Other instances decode Retrofit response bodies, trim stack
 * traces, show picked dates, build backend registries or open reCAPTCHA URLs.
 */
package network.converter;

import app.callbacks.ValueProvider;

import retrofit2.Converter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evneren.yeslotto4d.module.bet.ui.activity.BetOneConfirmationActivity;
import com.google.android.gms.internal.firebase_auth_api.zzadk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import okhttp3.ResponseBody;

import databinding.AddMemberItem;
import databinding.ChangePasswordItem;


import pool.LinkedBucketMap;

import viewmodel.AddMemberViewModel;

public final class ConverterHolder implements Converter, common.DateSelectListener, common.ActionListener,
        di.ObjectFactory, OnCompleteListener, crash.StackTraceTrimmer {
    /**
     * Fixed at construction; it selects the setup in the int constructor and which binding and
     * view model types showDate casts to.
     */
    public final int kind;
    public Object delegate;
    public Object owner;

    /**
     * Only kinds 9 and 7 allocate their fields here; for any other kind both fields stay null
     * unless a chaining constructor assigns them.
     */
    public ConverterHolder(int kind){
        this.kind = kind;

        switch (kind){
            case 9:
                owner = new HashSet<>();
                delegate = new LinkedBucketMap<>();
                break;
            case 7:
                owner = new AtomicInteger();
                delegate = new AtomicInteger();
                break;
        }
    }

    /**
     * Kind 8: owner holds the trimming strategies and delegate is the fallback trimmer used by
     * trimStackTrace.
     */
    public ConverterHolder(crash.StackTraceTrimmer[] arr){
        this(8);
        owner = arr;
        delegate = new util.SharedHelper(23);
    }

    /**
     * Kind 6: delegate starts as a list holding one element built from the same factory that owner
     * keeps.
     */
    public ConverterHolder(c6.a_2 converterfactory){
        this(6);
        owner = converterfactory;
        ArrayList list = new ArrayList<>();
        delegate = list;
        list.add(new c6.b_2(converterfactory,new int[]{1}));
    }

    /**
     * Generic form used when callers supply both fields directly, as GsonConverterFactory does
     * with kind 0; no per-kind setup runs.
     */
    public ConverterHolder(int kind,Object owner,Object delegate){
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Only a bucket whose key equals byteCount exactly is used. The pool lock guards bucket lookup
     * and reordering, and the tracking set is guarded by this, so the two locks are never held
     * together.
     */
    public Bitmap acquireBitmap(int byteCount) {
        LinkedBucketMap pool = (LinkedBucketMap) this.delegate;
        Object bitmap;
        synchronized (pool) {
            LinkedBucketMap.Bucket entry = (LinkedBucketMap.Bucket) pool.buckets.get(byteCount);
            if (entry == null) {
                bitmap = null;
            } else {
                // An emptied bucket stays in the map and the list; it leaves only once it reaches
                // the tail and takeLastBitmap drops it.
                bitmap = entry.values.pollFirst();

                // move the used bucket to the front of the list
                if (pool.head != entry) {
                    // Unlinking first joins the entry's old neighbours before its links are
                    // rewritten to make it the head. Promoting requested sizes leaves the least
                    // recently requested sizes at the tail, where takeLastBitmap evicts.
                    pool.unlink(entry);
                    LinkedBucketMap.Bucket head = pool.head;

                    if (head == null) {
                        pool.head = entry;
                        pool.tail = entry;
                    } else {
                        entry.next = head;
                        head.prev = entry;
                        pool.head = entry;
                    }
                }
            }
        }

        if (bitmap != null) {
            synchronized (this) {
                ((HashSet) this.owner).remove(bitmap);
            }
        }

        Bitmap result = (Bitmap) bitmap;
        // A bitmap that fails the check has already been taken out of both its bucket and the set,
        // so it is dropped and null is returned. eraseColor clears the previous pixels before
        // reuse.
        if (result != null && isReusable(result)) {
            result.eraseColor(Color.TRANSPARENT);
            return result;
        }
        return null;
    }

    /**
     * Evicts from the tail bucket, the least recently requested size. When that bucket is already
     * empty, this call only drops the bucket and returns null.
     */
    public Object takeLastBitmap() {
        LinkedBucketMap pool = (LinkedBucketMap) this.delegate;
        Object bitmap;
        synchronized (pool) {
            LinkedBucketMap.Bucket lastEntry = pool.tail;
            if (lastEntry == null) {
                bitmap = null;
            } else {
                bitmap = lastEntry.values.pollLast();

                // Removing an empty bucket from both the list and the map keeps a later lookup for
                // that size from finding it.
                if (lastEntry.values.isEmpty()) {
                    pool.unlink(lastEntry);
                    pool.buckets.remove(lastEntry.key);
                }
            }
        }

        if (bitmap != null) {
            synchronized (this) {
                ((HashSet) this.owner).remove(bitmap);
            }
            return bitmap;
        }

        return bitmap;
    }

    /**
     * Recycled bitmaps cannot be drawn, and immutable ones would make eraseColor throw, so both
     * are rejected and logged.
     */
    public static boolean isReusable(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        if (bitmap.isRecycled()) {
            logging.LogUtil.log("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap);
            return false;
        }
        if (!bitmap.isMutable()) {
            logging.LogUtil.log("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap);
            return false;
        }
        return true;
    }

    @Override
    public Object convert(Object value) throws java.io.IOException {
        ResponseBody responseBody = (ResponseBody) value;
        TypeAdapter typeAdapter = (TypeAdapter) this.delegate;
        // The reader is cached on the body, so a later read continues from the same decoded
        // stream. The charset comes from the Content-Type parameter, with UTF-8 when the header or
        // the parameter is absent. A byte order mark, when present, takes precedence.
        java.io.Reader bomReader = responseBody.charStream();

        com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(bomReader);
        // Strict mode rejects the non-standard JSON that lenient parsing would accept.
        reader.setLenient(false);

        Object result;
        try {
            result = typeAdapter.read(reader);

            // After one value is read, any trailing content, such as a second object in "{}{}",
            // raises JsonIOException instead of being ignored.
            if (reader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed even when parsing throws; the result is returned only after the
            // close.
            responseBody.close();
        }

        return result;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        // Traces of at most 1024 elements come back unchanged. Longer traces need owner to hold at
        // least one trimmer.
        if (elements.length <= 1024) {
            return elements;
        }
        crash.StackTraceTrimmer[] array = (crash.StackTraceTrimmer[]) this.owner;
        StackTraceElement[] trimmed = elements;
        // The loop runs once, so only the first strategy is consulted. For example, a 3000-element
        // trace goes to array[0], and if its result is still over 1024 it is passed on to the
        // fallback below.
        for (int i = 0; i < 1; i++) {
            crash.StackTraceTrimmer trimmer = array[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = trimmer.trimStackTrace(elements);
        }
        // fall back when the strategies could not shorten the trace enough
        if (trimmed.length > 1024) {
            trimmed = ((util.SharedHelper) this.delegate).trimStackTrace(trimmed);
        }
        return trimmed;
    }

    @Override
    public void selectItem() {
        BetOneConfirmationActivity activity = (BetOneConfirmationActivity) this.owner;
        // Publishes the position stored in delegate to the activity's selected-position stream.
        activity.selectedPosition.onNext((Integer) this.delegate);
    }

    @Override
    public void showDate(long time) {
        // Kind 1 updates the change-password binding and view model; every other kind is treated
        // as the add-member pair. Both hide the hint, show the date, then publish the same
        // formatted string.
        switch (kind){
            case 1:
                ChangePasswordItem item = (ChangePasswordItem) owner;
                item.dateField.hintView.setVisibility(View.GONE);
                item.dateField.dateText.setText(common.DateUtil.format(Long.valueOf(time), "yyyy-MM-dd"));
                ((viewmodel.ChangePasswordViewModel) delegate).selectedDate.onNext(common.DateUtil.format(time,"yyyy-MM-dd"));
                break;
            default:
                AddMemberItem item2 = (AddMemberItem) owner;
                item2.dateField.hintView.setVisibility(View.GONE);
                item2.dateField.dateText.setText(common.DateUtil.format(Long.valueOf(time), "yyyy-MM-dd"));
                ((AddMemberViewModel) delegate).selectedDate.onNext(common.DateUtil.format(time,"yyyy-MM-dd"));
                break;
        }
    }

    @Override
    public Object get() {
        // A new registry is built on each call, with the factory fetched from the provider at that
        // moment.
        Context context = (Context) ((inject.InstanceHolder) this.owner).value;
        Object contextFactory = ((ValueProvider) this.delegate).get();

        return new backend.BackendRegistry(context,(backend.BackendContextFactory)contextFactory);
    }

    @Override
    public void noop() {}

    @Override
    public void onComplete(Task task) {
        RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.owner;
        String str = (String) this.delegate;
        Intent intent = new Intent("android.intent.action.VIEW");
        if (recaptchaActivity.getPackageManager().resolveActivity(intent, 0) != null) {
            Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");
            List<ResolveInfo> queryIntentServices = recaptchaActivity.getPackageManager().queryIntentServices(intent2, 0);
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                Intent intent3 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                // The browser application id extra makes the browser reuse the same window for
                // this caller instead of opening a new one each time.
                intent3.putExtra("com.android.browser.application_id", str);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                recaptchaActivity.startActivity(intent3);
                return;
            }
            intent = new Intent("android.intent.action.VIEW");
            // The intent was just created, so this branch always runs. The session extra must be
            // present, even with a null binder, for the intent to be treated as a Custom Tab.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // NO_HISTORY keeps the opened page off the back stack once the user leaves it;
            // NEW_TASK is included alongside it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData((Uri) task.getResult());
            androidx.core.content.ContextCompat.startActivity(recaptchaActivity, intent, null);
            return;
        }
        Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
        zzadk.zzb(recaptchaActivity, str);
    }
}
