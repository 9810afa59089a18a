/*
 * One object serves as many different single-method callbacks: keyboard content commits, activity
 * results, swipe refresh, task continuations and completions, fragment results, cursor processing
 * and more. Each interface method casts target to the one type it needs, so whoever builds the
 * object must pair target with the interface it will be called through. Only provide() reads kind,
 * and it uses kind to pick between a maintenance task, an upload job and a rescheduling pass.
 * Apart from these two final fields, no state is kept between calls.
 */
package app.compat;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewbinding.ViewBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import messaging.IntentRelay;

import com.telrario.paradise.InfoWebActivity;
import com.telrario.paradise.R;
import com.telrario.paradise.fragments.ProductsDealsFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.telrario.paradise.databinding.FragmentProductsDealsBinding;

import crashreports.ReportSender;

import java.io.File;
import java.util.Objects;

import logging.Logger;

// Shared callback: `kind` selects which target-specific behaviour runs.
public final class SharedCallback implements InputConnectionCompat.OnCommitContentListener, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener, synchronization.Guard.CriticalSection,
        persistence.EventStore.Function, events.EventListener, Continuation, OnCompleteListener,
        FragmentResultListener, com.zentero.mobile.connect.checkout.dialog.CardBrandAdapter.Listener {
        
    /**
     * `kind` is read only in provide(). Every other method casts target to its own type, so target
     * must match the interface method that will be invoked.
     */
    public final int kind;
    public final Object target;

    public SharedCallback(Object target, int kind) {
		this.kind = kind;
        this.target = target; 
    }
        
    /**
     * Wraps keyboard-committed content as a ContentInfoCompat and offers it to the target view. It
     * returns true only when the view takes all of it.
     */
    @Override
    public boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle opts) {
            View view = (View)this.target;
            if (Build.VERSION.SDK_INT >= 25) {
                // Read access to the URI is requested only on API 25+ when the keyboard set the
                // grant flag. If that request throws, the content is refused with false.
                if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                    try {
                        inputContent.requestPermission();
                    } catch (Exception e) {
                        Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                        return false;
                    }

                    Parcelable contentInfo = (Parcelable)inputContent.unwrap();
                    if (opts == null) {
                        opts = new Bundle();
                    } else {
                        // The caller's bundle is copied and not changed in place. The unwrapped
                        // platform content info is then added to the copy.
                        opts = new Bundle(opts);
                    }

                    opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
                }
            }

            ClipData clipData = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
            // The builder picks its implementation by API level itself (source 2: the keyboard).
            ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);

            builder.setLinkUri(inputContent.getLinkUri());
            builder.setExtras(opts);
            // performReceiveContent returns the part the view did not take, so null means
            // everything was consumed.
            return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * kind 5 returns the maintenance task's result, and kind 6 runs the upload job's guard and
     * returns null. Every other value, 0 included, treats target as a rescheduler.
     */
    @Override
    public Object provide() {
        switch(this.kind) {
            case 5: {
                return ((persistence.MaintenanceTask)this.target).perform(); }
            case 6: {
                ((scheduling.UploadJob)this.target).guard.execute(); return null; }
            default: {
                // Each active context from the rescheduler's store goes to its scheduler with the
                // fixed argument 1. An empty store schedules nothing.
                for (runtime.EventContext context : ((scheduling.WorkRescheduler)this.target).store.loadActiveContexts()) {
                    ((scheduling.WorkRescheduler)this.target).scheduler.schedule(context, 1);
                }

                return null; }
        }
    }
        
    /**
     * Reads each remaining cursor row and records a dropped event with the too-old reason, using
     * column 0 as an int id and column 1 as a string. It always returns null, and an empty cursor
     * records nothing.
     */
    @Override
    public Object apply(Object cursor) {
        Object result = null;

        persistence.EventStore store = (persistence.EventStore)this.target;
        Cursor rows = (Cursor)cursor;
        Objects.requireNonNull(store);

        while (rows.moveToNext()) {
            store.recordDropped(rows.getInt(0), metrics.DroppedEvent.Reason.MESSAGE_TOO_OLD, rows.getString(1));
        }

        return result;
    }
        
    /**
     * Before asking the products view model to reload, this hides the deals message. A null
     * binding throws NullPointerException first.
     */
    @Override
    public final void onRefresh() {

        ProductsDealsFragment fragment = (ProductsDealsFragment)this.target;

        ViewBinding binding = fragment.binding;
        Objects.requireNonNull(binding);
        View messageDeals = ((FragmentProductsDealsBinding)binding).messageDeals;
        // Hides the empty-deals message before the reload, so a stale message is
        // not shown over fresh results.
        messageDeals.setVisibility(View.GONE);

        fragment.getProductsViewModel().refresh();
    }
       
    /**
     * Handles the result of a permission request. On grant it starts a call to the activity's
     * pending number, and on denial it shows the denied string in a long toast. A null result
     * fails when it is unboxed.
     */
    @Override
    public final void onActivityResult(Object result) {

        InfoWebActivity activity = (InfoWebActivity)this.target;
        boolean isGranted = (Boolean) result;

        if (isGranted) {
            // Permission granted: proceed with the phone call.
            String phoneNumber = activity.pendingPhoneNumber;
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Uri.parse adds no scheme, so the stored string must already be a complete call URI,
            // for example one starting with tel:.
            callIntent.setData(Uri.parse(phoneNumber));
            activity.startActivity(callIntent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.denied), Toast.LENGTH_LONG).show();
        }
    } 
        
    /**
     * Runs on any task outcome and never reads the task. It only marks the relay request finished.
     */
    @Override
    public final void onComplete(Task task) {
        IntentRelay.Request request = (IntentRelay.Request)this.target;
        request.finish();
    }
        
    /**
     * On a successful send it logs the report id, tries to delete the report file and returns
     * true. On failure it logs the task's exception and returns false.
     */
    @Override
    public Object then(Task task) {
        ((ReportSender)this.target).getClass();
        boolean enqueued;
        if (task.isSuccessful()) {

            crashreports.CrashReport report = (crashreports.CrashReport)task.getResult();
            Logger logger = Logger.DEFAULT;
            StringBuilder message = new StringBuilder();
            message.append("Crashlytics report successfully enqueued to DataTransport: ");
            message.append(report.getReportId());
            logger.debug(message.toString());
            File reportFile = report.getReportFile();
            // A failed delete only logs a warning, and the report still counts as enqueued.
            if (reportFile.delete()) {
                message = new StringBuilder();
                message.append("Deleted report file: ");
                message.append(reportFile.getPath());
                logger.debug(message.toString());
            } else {
                message = new StringBuilder();
                message.append("Crashlytics could not delete report file: ");
                message.append(reportFile.getPath());
                logger.warn(message.toString(), (Throwable)null);
            }

            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }

        return enqueued;
    }    

    /**
     * Hands the payment method string and the parcelable token from the bundle to the checkout
     * host, ignoring the request key. A missing key gives null for that argument.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        app.checkout.CheckoutHost handler = (app.checkout.CheckoutHost) this.target;
        Objects.requireNonNull(handler);
        handler.onPaymentMethodResult(bundle.getString("PAYMENT_METHOD_RESULT_KEY"), (onesignal.models.Token) bundle.getParcelable("TOKEN_RESULT_KEY"));
    }

	/**
	 * Passes the bundle unchanged to the receiver of the event forwarder held in target.
	 */
	@Override
    public final void saveState(Bundle bundle) {
        ((analytics.EventForwarder)this.target).receiver.receive(bundle);
    }    
}
