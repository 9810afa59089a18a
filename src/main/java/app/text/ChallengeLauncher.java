/*
 * Runs the native (non-HTML) challenge screen: setupChallengeView builds the layout from the
 * session's core AuthClient record and theme, submitChallenge sends the user's answer on a worker
 * thread and verifies it, and abortChallenge or the back key start an exit behind a progress
 * dialog. All of these read the SdkSession singleton's core client and config, and this activity
 * keeps a progress dialog, a repeating timer and a handler that dismisses the dialog from any
 * thread. The timer, started at the end of a successful setup, and onResume both call
 * showErrorAndFinish, which aborts once the client's timeout has run out and no progress dialog is
 * showing. Verification outcomes reach the session's error reporter as completion, timeout,
 * protocol-error or runtime-error events.
 */
package app.text;

import app.event.ProtocolErrorEvent;

import app.event.RuntimeErrorEvent;

import app.event.CompletionEvent;

import nts.ErrorMessages;
import nts.SdkSession;
import nts.AccountRecord;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telrario.paradise.R;
import com.nsoftware.ipworks3ds.sdk.core.ClientMultiSelectChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientOutOfBandChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.ClientSingleSelectorChallengeListener;
import com.nsoftware.ipworks3ds.sdk.core.SDKToolbarLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import customization.ChallengeConfig;
import customization.ChallengeTheme;
import drawable.BackgroundHelper;

/**
 * Methods take the hosting activity as a parameter instead of using this, so the activity passed
 * to setupChallengeView must also be the matching SDK listener type for select and out-of-band
 * challenges, while the dialog, timer and toast flag always live on this object.
 */
public class ChallengeLauncher extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and by each ImageLoadTask, and survives activity
     * restarts until onTrimMemory clears it.
     */
    public static final Map<String, Bitmap> bitmapCache;
    /**
     * Read once at class load from a system property and used by replaceBlanks and the label text
     * substitution.
     */
    public static final String replacement;
    /**
     * Only used here as the base view id for radio buttons, so three options get the ids 5000,
     * 5001 and 5002.
     */
    public static int timeoutMillis;
    /**
     * One LayoutParams instance shared by the radio group, every radio button and every checkbox.
     */
    public static LinearLayout.LayoutParams layoutParams;
    /**
     * Set by showProgress and cleared by DismissHandler; showErrorAndFinish only aborts while it
     * is null or not showing.
     */
    public ChallengeProgressDialog progressDialog;
    /**
     * Cleared before back, submit and abort so that leaving through them does not trigger the
     * background toast in onPause; nothing here sets it back to true.
     */
    public boolean backgroundToastEnabled = true;
    /**
     * Created at most once per instance by scheduleRetry; cancelled in showErrorAndFinish and
     * cancelled and cleared in onDestroy.
     */
    public Timer retryTimer = null;
    /**
     * Built with the activity, so its messages run on the thread that created the activity;
     * dismissProgress and verifyChallenge send to it from worker threads.
     */
    public final Handler dismissHandler = new DismissHandler(this);

    /**
     * Dismisses the activity's progress dialog on the handler's thread, whatever the message
     * content.
     */
    public static class DismissHandler extends Handler {
        /**
         * Weak so a pending message does not keep a destroyed activity alive; handleMessage does
         * nothing once it has been cleared.
         */
        public WeakReference<ChallengeLauncher> activityRef;

        public DismissHandler(ChallengeLauncher activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ChallengeLauncher activity;
            if (null != activityRef && null != (activity = activityRef.get())) {
                if (null != activity.progressDialog) {
                    // Only a showing dialog is dismissed, and errors thrown by dismiss are
                    // swallowed so the field is still cleared below.
                    if (activity.progressDialog.isShowing()) {
                        try {
                            activity.progressDialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }
                    // Cleared whether or not it was showing, so showErrorAndFinish then treats the
                    // dialog as gone.
                    activity.progressDialog = null;
                }
            }
        }
    }

    static {
        timeoutMillis = 5000;
        // -2 is LayoutParams.WRAP_CONTENT for both width and height.
        layoutParams = new LinearLayout.LayoutParams(-2, -2);
        bitmapCache = new HashMap<>();
        // Read once; the property key is produced at run time by ErrorMessages.decodeXorString.
        replacement = System.getProperty(ErrorMessages.decodeXorString("", 357, 14, 20));
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared first because leaving the activity through the exit thread also
        // triggers onPause.
        backgroundToastEnabled = false;
        showProgress(this);
        (new ExitThread(this, this)).start();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so its task no longer calls showErrorAndFinish for a destroyed activity.
        if (null != retryTimer) {
            retryTimer.cancel();
            retryTimer = null;
        }
        SDKToolbarLayout.y = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only warns when the user left by some route other than back, submit or abort, which all
        // clear the flag.
        if (backgroundToastEnabled) {
            SdkSession session = SdkSession.INSTANCE;
            Context context = session.context;
            // The text comes from the session's context, not this activity; without that context
            // no toast is shown.
            if (null != context) {
                String text = context.getResources().getString(R.string.app_moved_to_background);
                // An empty string resource turns the toast off.
                if (0 < text.length()) {
                    Toast.makeText(this, text, Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        final SdkSession session = SdkSession.INSTANCE;
        // Checked before the core client is read.
        session.checkInitialized();
        final AuthClient authClient = session.core;
        // Re-checks the timeout on every return to the foreground, so an expired challenge is
        // aborted at once instead of on the next timer tick.
        showErrorAndFinish(this, authClient);
    }

    @Override
    public void onTrimMemory(int level) {
        // Drops every cached challenge image, for all instances, on any trim level.
        bitmapCache.clear();
        super.onTrimMemory(level);
    }

    public void scheduleRetry(final AppCompatActivity activity, final AuthClient authClient) {
        // Guarded so repeated setup calls keep the single existing timer.
        if (null == retryTimer) {
            retryTimer = new Timer();
            // First run after the client's timeout in seconds, then once per second; with
            // getTimeout() of 5 the task runs at 5000 ms, 6000 ms and so on until
            // showErrorAndFinish cancels it.
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's own thread, which is why showErrorAndFinish posts the
                    // abort to the UI thread.
                    showErrorAndFinish(activity, authClient);
                }
            }, (1000L * authClient.getTimeout()), 1000L);
        }
    }

    /**
     * The context is used only to create views and load drawables. Any exception stops the rest of
     * the build and is reported to the session's error reporter as a runtime error, leaving a
     * partly built screen and no timer.
     */
    public void setupChallengeView(final AppCompatActivity activity, Context context, final View.OnClickListener btnListener) {
        SdkSession session;
        try {
            session = SdkSession.INSTANCE;
            session.checkInitialized();
            AuthClient authClient = session.core;
            // The type is resolved once per setup and drives every branch below.
            ChallengeType type = ChallengeTypeResolver.getChallengeType();
            // HTML challenges get no native layout and no timeout timer.
            if (type == ChallengeType.HTML) {
                return;
            }
            // Installs a default config the first time so the theme and styles below are always
            // available.
            if (null == session.eventListener) {
                session.eventListener = new ChallengeConfig();
            }
            ChallengeConfig config = session.eventListener;
            ChallengeTheme theme = config.getTheme();
            // FLAG_SECURE keeps the challenge out of screenshots and off non-secure displays.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            // The layout must be set before the findViewById calls below, which would otherwise
            // return null.
            activity.setContentView(R.layout.activity_nsoftwaresdk_listener);
            ErrorMessages.applyToolbarSettings(activity.getWindow(), activity.getIntent());
            SDKToolbarLayout.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel runs the same exit as abortChallenge for the hosting activity.
                    abortChallenge(activity);
                }
            });
            String checkoutViewBackgroundColorText = config.backgroundColor;
            if (null != checkoutViewBackgroundColorText) {
                // An unparsable colour leaves the layout's own background.
                Integer color = ErrorMessages.parseColorOrNull(checkoutViewBackgroundColorText);
                if (null != color) {
                    activity.findViewById(R.id.checkoutView).setBackgroundColor(color);
                }
            }
            String psImageUrl = authClient.getOutboundAddress();
            ImageView psImageView = (ImageView) activity.findViewById(R.id.psImage);
            // Images load asynchronously through the shared cache; an empty address leaves the
            // ImageView as the layout defines it.
            if ( 0 < psImageUrl.length()) {
                ImageLoadTask imageTask = new ImageLoadTask(psImageView, bitmapCache);
                imageTask.execute(new String[]{psImageUrl});
            }
            String issuerImageUrl = authClient.getInboundAddress();
            ImageView issuerImageView = (ImageView) activity.findViewById(R.id.issuerImage);
            if (0 < issuerImageUrl.length()) {
                ImageLoadTask issuerImageTask = new ImageLoadTask(issuerImageView, bitmapCache);
                issuerImageTask.execute(new String[]{issuerImageUrl});
            }

            final LinearLayout challengeLayout = activity.findViewById(R.id.challengeLayout);
            TextView infoHeaderText = challengeLayout.findViewById(R.id.infoHeader);

            // Every record-backed text below defaults to an empty string when the client has no
            // account record.
            String headerContent = "";
            if (null != authClient.accountRecord) {
                headerContent = authClient.accountRecord.engine.headerField.value.toString();
            }
            infoHeaderText.setText(headerContent);
            ChallengeConfig.ViewId view = ChallengeConfig.ViewId.INFO_HEADER;
            String headerText = theme.getHeaderTextColor();

            // Header colour and font fall back to the theme defaults when unset.
            if (null == headerText) {
                headerText = theme.defaultHeaderTextColor;
            }
            String colorText = theme.getBackgroundColor(view);
            String labelFontText = theme.getHeaderFont();

            if (null == labelFontText) {
                labelFontText = theme.defaultHeaderFont;
            }
            Integer sizeInt = ErrorMessages.getTextSizeFor(theme, view);
            Integer labelSizeInt = theme.headerTextAlignment;
            ErrorMessages.applyTextViewStyle(infoHeaderText, headerText, colorText, labelFontText, sizeInt, labelSizeInt, theme.getHeaderPadding());
            LinearLayout infoTextLayout = activity.findViewById(R.id.infoTextLayout);
            TextView infoTextView = infoTextLayout.findViewById(R.id.infoText);

            String infoTextContent = "";
            if (null != authClient.accountRecord) {
                infoTextContent = authClient.accountRecord.engine.infoField.value.toString();
            }
            infoTextView.setText(replaceBlanks(infoTextContent));
            ErrorMessages.applyTextStyle(theme, (TextView)infoTextView, ChallengeConfig.ViewId.INFO_TEXT);

            String warningTextContent = "";
            if (null != authClient.accountRecord) {
                warningTextContent = authClient.accountRecord.engine.warningField.value.toString();
            }
            if (!warningTextContent.equals("")) {
                ImageView wImage = activity.findViewById(R.id.warningImage);
                infoTextLayout.removeView(wImage);
            }

            TextView infoLabelText = challengeLayout.findViewById(R.id.infoLabel);
            String labelContent = "";
            if (null != authClient.accountRecord) {
                labelContent = authClient.accountRecord.engine.labelField.value.toString();
            }
            // An empty label removes its view instead of leaving blank space.
            if (null != labelContent && 0 != labelContent.length()) {
                labelContent = labelContent.replace("", replacement);
                infoLabelText.setText(labelContent);
                ErrorMessages.applyTextStyle(theme, (TextView)infoLabelText, ChallengeConfig.ViewId.INFO_LABEL);
            } else {
                challengeLayout.removeView(infoLabelText);
            }
            LinearLayout challengeDataLayout = (LinearLayout) activity.findViewById(R.id.challengeDataLayout);

            // At most one input control is built, chosen by type; OOB adds none and may only swap
            // in its message.
            if (type == ChallengeType.TEXT) {
                EditText cText = new EditText(context);
                cText.setText("");
                cText.setMaxLines(1);
                cText.setSingleLine();
                // Left padding is 20 px; the other sides keep the current padding.
                cText.setPadding(20, cText.getPaddingTop(), cText.getPaddingRight(), cText.getPaddingBottom());
                cText.setBackground(BackgroundHelper.getBackground(context));
                cText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2));
                ErrorMessages.styleEditText(config.getInputStyle(), cText);
                challengeDataLayout.addView(cText);
            } else if (type == ChallengeType.SINGLE_SELECT) {
                // The hosting activity must be this listener type, or the cast throws and the
                // outer catch reports it.
                ClientSingleSelectorChallengeListener listener = (ClientSingleSelectorChallengeListener) activity;
                ChallengeRequest request = null;
                AccountRecord accountInstance = authClient.accountRecord;
                if (null != accountInstance) {
                    // The options are wrapped only when a record exists; otherwise a null request
                    // is passed on.
                    request = new ChallengeRequest(accountInstance.engine.options, true);
                }
                listener.f = new ChallengeOptions(request);
                String[] values = listener.f.values;
                // Missing options end setup through the outer catch before any selection view is
                // added.
                if (null == values) {
                    throw new RuntimeException(ErrorMessages.decodeXorString("", 0, 55, 93));
                }
                RadioGroup radioGroup = new RadioGroup(context);
                radioGroup.setLayoutParams(layoutParams);

                String radioBgColorText = theme.getBackgroundColor(ChallengeConfig.ViewId.SELECTION_LIST);
                Integer sRadioBgColor = ErrorMessages.parseColorOrNull(radioBgColorText);
                if (null != sRadioBgColor) {
                    challengeDataLayout.setBackgroundColor(sRadioBgColor);
                }
                for (int i = 0; i < values.length; ++i) {
                    String opt = values[i];
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setText(opt);
                    // Option i gets id timeoutMillis + i, for example 5002 for the third option.
                    radioButton.setId(timeoutMillis + i);
                    ErrorMessages.applyTextStyle(theme, radioButton, ChallengeConfig.ViewId.SELECTION_LIST);
                    radioGroup.addView(radioButton);
                }
                challengeDataLayout.addView(radioGroup);
            } else if (type == ChallengeType.MULTI_SELECT) {
                // As with single select, the hosting activity must be this listener type.
                ClientMultiSelectChallengeListener listener = (ClientMultiSelectChallengeListener) activity;
                ChallengeRequest request = null;
                AccountRecord accountInstance = authClient.accountRecord;
                if (null != accountInstance) {
                    request = new ChallengeRequest(accountInstance.engine.options, true);
                }
                listener.f = new ChallengeOptions(request);
                String[] values = listener.f.values;
                if (null == values) {
                    throw new RuntimeException(ErrorMessages.decodeXorString("", 55, 55, 104));
                }
                // Checkboxes go straight into the data layout with no group or ids, so any number
                // of them can be checked.
                CheckBox[] checkBoxChoices = new CheckBox[values.length];
                for (int i = 0; i < values.length; ++i) {
                    checkBoxChoices[i] = new CheckBox(context);
                    checkBoxChoices[i].setLayoutParams(layoutParams);
                    checkBoxChoices[i].setText(values[i]);
                    ErrorMessages.applyTextStyle(theme, checkBoxChoices[i], ChallengeConfig.ViewId.SELECTION_LIST);
                    challengeDataLayout.addView(checkBoxChoices[i]);
                }
                String colorBgText = theme.getBackgroundColor(ChallengeConfig.ViewId.SELECTION_LIST);
                Integer color = ErrorMessages.parseColorOrNull(colorBgText);
                if (null != color) {
                    challengeDataLayout.setBackgroundColor(color);
                }
            } else if (type == ChallengeType.OOB) {
                ClientOutOfBandChallengeListener listener = (ClientOutOfBandChallengeListener) activity;
                // The info text is replaced only when listener.f is true and the record's
                // out-of-band message is non-empty.
                if (listener.f) {
                    String oobMessageText = "";
                    if (null != authClient.accountRecord) {
                        oobMessageText = authClient.accountRecord.engine.oobMessage.value.toString();
                    }
                    if (oobMessageText.length() > 0) {
                        String oobText = "";
                        if (null != authClient.accountRecord) {
                            oobText = authClient.accountRecord.engine.oobMessage.value.toString();
                        }
                        infoTextView.setText(replaceBlanks(oobText));
                        // Only removes the warning image if it is still in the layout, since the
                        // warning step above may already have removed it.
                        ImageView warningImage = (ImageView) infoTextLayout.findViewById(R.id.warningImage);
                        if (null != warningImage) {
                            infoTextLayout.removeView((View) activity.findViewById(R.id.warningImage));
                        }
                    }
                }
            }
            Button submitButton = challengeLayout.findViewById(R.id.submit);
            // OOB uses the continue label and style; every other type uses the submit label and
            // style.
            if (type == ChallengeType.OOB) {
                String continueLabel = "";
                if (null != authClient.accountRecord) {
                    continueLabel = authClient.accountRecord.engine.continueLabel.value.toString();
                }
                submitButton.setText(continueLabel);
                ErrorMessages.styleButton(config.getButtonStyle(ChallengeConfig.ButtonLabel.CONTINUE), submitButton);
            } else {
                String submitText = "";
                if (null != authClient.accountRecord) {
                    submitText = authClient.accountRecord.engine.submitLabel.value.toString();
                }
                submitButton.setText(submitText);
                ErrorMessages.styleButton(config.getButtonStyle(ChallengeConfig.ButtonLabel.SUBMIT), submitButton);
            }
            // Submit's action comes from the caller, while resend is wired here.
            submitButton.setOnClickListener(btnListener);
            Button resendButton = challengeLayout.findViewById(R.id.resend);
            String resendText = "";
            if (null != authClient.accountRecord) {
                resendText = authClient.accountRecord.engine.resendLabel.value.toString();
            }
            // Resend is kept only for text challenges with a non-empty resend label.
            if ((type != ChallengeType.TEXT) || (0 >= resendText.length())) {
                LinearLayout submitButtons = activity.findViewById(R.id.content_submit_buttons);
                submitButtons.removeView(resendButton);
            } else {
                resendButton.setText(resendText);
                Display display = getWindowManager().getDefaultDisplay();
                Point screenSize = new Point();
                display.getSize(screenSize);
                // in landscape, add margins between the two buttons
                if (screenSize.x > screenSize.y) {
                    ViewGroup.MarginLayoutParams lp1 = ((ViewGroup.MarginLayoutParams) resendButton.getLayoutParams());
                    // Each margin grows by 20 px, giving a 40 px gap between the buttons.
                    lp1.leftMargin += 20;
                    ViewGroup.MarginLayoutParams lp2 = ((ViewGroup.MarginLayoutParams) submitButton.getLayoutParams());
                    lp2.rightMargin += 20;
                }
            }
            resendButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Resend goes through submitChallenge with no input and reSend set to true.
                    submitChallenge(null, activity, true);
                }
            });
            ErrorMessages.styleButton(config.getButtonStyle(ChallengeConfig.ButtonLabel.RESEND), resendButton);

            CheckBox whitelistCheckBox = challengeLayout.findViewById(R.id.addWhitelist);
            String whitelistText = "";
            if (null != authClient.accountRecord) {
                whitelistText = authClient.accountRecord.engine.whitelistLabel.value.toString();
            }
            // Without a label the whitelist checkbox is removed.
            if (0 < whitelistText.length()) {
                whitelistText = "";
                if (null != authClient.accountRecord) {
                    whitelistText = authClient.accountRecord.engine.whitelistLabel.value.toString();
                }
                whitelistCheckBox.setText(whitelistText);
                whitelistCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Each toggle is pushed straight to the engine; a failure is only printed and
                    // the checkbox keeps its new state.
                    public void onCheckedChanged(CompoundButton cb, boolean testAgainst) {
                        AccountRecord accInstance = null;
                        try {
                            accInstance = authClient.accountRecord;
                            if (null != accInstance) {
                                try {
                                    accInstance.engine.setWhitelisted(testAgainst);
                                } catch (EngineException ex) {
                                    throw new ChallengeException(ex);
                                }
                            }
                        } catch (ChallengeException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                ErrorMessages.applyTextStyle(theme, (TextView)whitelistCheckBox, ChallengeConfig.ViewId.WHITELIST);
            } else {
                challengeLayout.removeView(whitelistCheckBox);
            }
            LinearLayout whyInfoLayout = activity.findViewById(R.id.whyInfoLayout);
            final TextView whyInfoLabel = whyInfoLayout.findViewById(R.id.whyInfoLabel);
            final TextView whyInfoText = whyInfoLayout.findViewById(R.id.whyInfoText);
            final int indicatorPosition = config.indicatorPosition;
            final Drawable collapseIndicator = context.getResources().getDrawable(R.drawable.ipworks3ds_collapse_section_indicator);
            final Drawable expandIndicator = context.getResources().getDrawable(R.drawable.ipworks3ds_expand_section_indicator);
            // 30 px fallback sizes for drawables that are not bitmaps.
            int collapseIndicatorWidth = 30;
            int collapseIndicatorHeight = 30;
            int expandIndicatorWidth = 30;
            int expandIndicatorHeight = 30;

            if (collapseIndicator instanceof BitmapDrawable) {
                Bitmap bitmap;
                bitmap = ((BitmapDrawable) collapseIndicator).getBitmap();
                collapseIndicatorWidth = bitmap.getWidth();
                collapseIndicatorHeight = bitmap.getHeight();
            }
            if (expandIndicator instanceof BitmapDrawable) {
                Bitmap bitmap;
                bitmap = ((BitmapDrawable) expandIndicator).getBitmap();
                expandIndicatorWidth = bitmap.getWidth();
                expandIndicatorHeight = bitmap.getHeight();
            }
            // setCompoundDrawables uses the bounds already set on each drawable, so they are set
            // here first.
            collapseIndicator.setBounds(0, 0, collapseIndicatorWidth, collapseIndicatorHeight);
            expandIndicator.setBounds(0, 0, expandIndicatorWidth, expandIndicatorHeight);

            String infoLabelContent = "";
            if (null != authClient.accountRecord) {
                infoLabelContent = authClient.accountRecord.engine.whyInfoLabelText.value.toString();
            }
            // The why-info section starts collapsed, showing the collapse indicator with its text
            // hidden.
            if (0 < infoLabelContent.length()) {
                setIndicatorDrawable(whyInfoLabel, collapseIndicator, indicatorPosition);
                infoLabelContent = "";
                if (null != authClient.accountRecord) {
                    infoLabelContent = authClient.accountRecord.engine.whyInfoLabelText.value.toString();
                }
                whyInfoLabel.setText(infoLabelContent);
                whyInfoLabel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // 0 is View.VISIBLE and 8 is View.GONE: visible text is hidden and gets
                        // the collapse indicator, hidden text is shown with the expand indicator,
                        // and INVISIBLE (4) is left unchanged.
                        if (whyInfoText.getVisibility() == 0) {
                            setIndicatorDrawable(whyInfoLabel, collapseIndicator, indicatorPosition);
                            whyInfoText.setVisibility(8);
                        } else if (whyInfoText.getVisibility() == 8) {
                            setIndicatorDrawable(whyInfoLabel, expandIndicator, indicatorPosition);
                            whyInfoText.setVisibility(0);
                        }
                    }
                });
                String whyInfoContent = "";
                if (null != authClient.accountRecord) {
                    whyInfoContent = authClient.accountRecord.engine.whyInfoText.value.toString();
                }
                whyInfoText.setText(replaceBlanks(whyInfoContent));
                whyInfoText.setVisibility(8);
            } else {
                whyInfoLayout.removeView(whyInfoLabel);
                whyInfoLayout.removeView(whyInfoText);
            }
            TextView expandableInfoLabel = whyInfoLayout.findViewById(R.id.expandableInfoLabel);
            TextView expandableInfoText = whyInfoLayout.findViewById(R.id.expandableInfoText);
            String expandableInfoTextLabel = "";
            if (null != authClient.accountRecord) {
                expandableInfoTextLabel = authClient.accountRecord.engine.expandableLabel.value.toString();
            }
            // Same collapsed-by-default toggle as why-info, with its own label and text.
            if (0 < expandableInfoTextLabel.length()) {
                setIndicatorDrawable(expandableInfoLabel, collapseIndicator, indicatorPosition);
                expandableInfoTextLabel = "";
                if (null != authClient.accountRecord) {
                    expandableInfoTextLabel = authClient.accountRecord.engine.expandableLabel.value.toString();
                }
                expandableInfoLabel.setText(expandableInfoTextLabel);
                expandableInfoLabel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (expandableInfoText.getVisibility() == 0) {
                            setIndicatorDrawable(expandableInfoLabel, collapseIndicator, indicatorPosition);
                            expandableInfoText.setVisibility(8);
                        } else if (expandableInfoText.getVisibility() == 8) {
                            setIndicatorDrawable(expandableInfoLabel, expandIndicator, indicatorPosition);
                            expandableInfoText.setVisibility(0);
                        }
                    }
                });
                String expandableText = "";
                if (null != authClient.accountRecord) {
                    expandableText = authClient.accountRecord.engine.expandableText.value.toString();
                }
                expandableInfoText.setText(replaceBlanks(expandableText));
                expandableInfoText.setVisibility(8);
                // 16 is Gravity.CENTER_VERTICAL, lining the label text up with its indicator, with
                // 20 px between them; this is applied only when the expandable section exists.
                whyInfoLabel.setGravity(16);
                expandableInfoLabel.setGravity(16);
                whyInfoLabel.setCompoundDrawablePadding(20);
                expandableInfoLabel.setCompoundDrawablePadding(20);
            } else {
                whyInfoLayout.removeView(expandableInfoLabel);
                whyInfoLayout.removeView(expandableInfoText);
            }
            ErrorMessages.applyTextStyle(theme, whyInfoLabel, ChallengeConfig.ViewId.WHY_INFO);
            ErrorMessages.applyTextStyle(theme, whyInfoText, ChallengeConfig.ViewId.WHY_INFO_TEXT);
            ErrorMessages.applyTextStyle(theme, expandableInfoLabel, ChallengeConfig.ViewId.EXPANDABLE_INFO);
            ErrorMessages.applyTextStyle(theme, expandableInfoText, ChallengeConfig.ViewId.EXPANDABLE_INFO_TEXT);
            // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard does not open by itself on the text
            // field.
            activity.getWindow().setSoftInputMode(2);
            // The timeout timer starts only once the whole screen has been built without error.
            scheduleRetry(activity, authClient);
        } catch (Exception ex) {
            session = SdkSession.INSTANCE;
            // Reported with the full stack trace as text; the exception is not rethrown.
            RuntimeErrorEvent rinfo = new RuntimeErrorEvent(ErrorMessages.decodeXorString("", 110, 4, 47), ErrorMessages.getStackTraceString(ex));
            session.getErrorReporter().runtimeError(rinfo);
        }
    }

    /**
     * Each call replaces the stored reference with a new dialog, and any dialog stored before is
     * not dismissed here.
     */
    public final void showProgress(AppCompatActivity activity) {
        ChallengeProgressDialog progress = new ChallengeProgressDialog(activity);
        SdkSession session = SdkSession.INSTANCE;
        if (session.settings.shortDelay) {
            progress.delayMillis = 1000;
        }
        // Stored so that DismissHandler and showErrorAndFinish can find it.
        progressDialog = progress;
        progressDialog.show();
    }

    /**
     * Provides the implemention for the Submit button to indicate the user's interaction to continue
     * with the 3ds challenge.
     *
     * @param input The value entered into the Text Input, or null/empty when no Text Input present
     * @param activity The Activity the Challenge View is embedded in
     * @param reSend True if this "submit" press was on the Re-Send button.
     */
    public void submitChallenge(final String input, final AppCompatActivity activity, final boolean reSend) {
        SdkSession session = SdkSession.INSTANCE;
        session.checkInitialized();
        final AuthClient client = session.core;
        // The toast is turned off because the activity is expected to finish after submission.
        backgroundToastEnabled = false;
        LinearLayout challengeLayout = activity.findViewById(R.id.challengeLayout);
        if (null != challengeLayout) {
            Button btn = challengeLayout.findViewById(R.id.submit);
            if (null != btn) {
                // The buttons are disabled before the worker starts so a second press cannot send
                // a duplicate submission; nothing here enables them again.
                btn.setEnabled(false);
                btn.setClickable(false);
            }
            if (ChallengeType.TEXT == ChallengeTypeResolver.getChallengeType()) {
                btn = challengeLayout.findViewById(R.id.resend);
                if (null != btn) {
                    btn.setEnabled(false);
                    btn.setClickable(false);
                }
            }
        }
        showProgress(activity);
        // The client calls run off the UI thread; the dialog is closed through dismissHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    ChallengeType oobType = ChallengeType.OOB;
                    ChallengeType challengeType = ChallengeTypeResolver.getChallengeType();
                    boolean outOfBand = oobType == challengeType;
                    try {
                        // Out-of-band only enables the network, resend issues a query through
                        // queryInfo, and every other case passes the typed input to setMode.
                        if (outOfBand) {
                            client.setNetworkEnabled(true);
                        } else if (reSend) {
                            client.queryInfo(ErrorMessages.decodeXorString("", 114, 21, 22));
                        } else {
                            client.setMode(input);
                        }
                    } catch (ChallengeException ex) {
                        SdkSession session = SdkSession.INSTANCE;
                        session.reportRuntimeError(ex);
                        dismissProgress(ChallengeLauncher.this);
                        return;
                    }
                    boolean verified;
                    try {
                        // verifyChallenge reports its own errors and dismisses the dialog through
                        // dismissHandler, so a failure only needs to finish the activity here.
                        verified = verifyChallenge(dismissHandler);
                        if (!verified) {
                            activity.finish();
                        }
                    } finally {
                        if (reSend) {
                            try {
                                client.queryInfo(ErrorMessages.decodeXorString("", 135, 20, 59));
                            } catch (Exception ignored) {
                            }
                        }
                        client.setNetworkEnabled(false);
                    }
                    if (verified) {
                        dismissProgress(ChallengeLauncher.this);
                        // Without a record the native flow is assumed; otherwise the record's
                        // useNativeFlow chooses between a completion event and the intent from
                        // ErrorMessages.
                        if (client.accountRecord != null ? client.accountRecord.engine.useNativeFlow : true) {
                            String nodeInfo = client.getNodeInfo();
                            String resultText = client.accountRecord != null ? client.accountRecord.engine.resultText.value.toString() : "";
                            ChallengeCallback callback = SdkSession.INSTANCE.getErrorReporter();
                            CompletionEvent completion = new CompletionEvent(nodeInfo, resultText);
                            try {
                                // A missing receiver skips the event; a NullPointerException
                                // during delivery is only logged.
                                if (callback.receiver != null) {
                                    callback.receiver.completed(completion);
                                }
                            } catch (NullPointerException e) {
                                SdkSession.INSTANCE.logError(e.getMessage());
                            }
                            // Traced by case: OOB with the native flow finishes here and skips the
                            // finish below, a text challenge finishes once below, and OOB on the
                            // intent path starts the intent without finishing.
                            if (outOfBand) {
                                activity.finish();
                            }
                        } else {
                            Intent intent = ErrorMessages.createChallengeIntent(activity);
                            activity.startActivity(intent);
                        }
                        if (!outOfBand) {
                            activity.finish();
                        }
                    }
                } catch (Exception ex) {
                    SdkSession session = SdkSession.INSTANCE;
                    RuntimeErrorEvent rinfo = new RuntimeErrorEvent(ErrorMessages.decodeXorString("", 155, 4, 92), ErrorMessages.getStackTraceString(ex));
                    session.getErrorReporter().runtimeError(rinfo);
                }
            }
        }.start();
    }

    public void abortChallenge(final AppCompatActivity activity) {
        // Same exit as the back key but for the given activity; the flag is cleared first because
        // the exit triggers onPause.
        backgroundToastEnabled = false;
        showProgress(activity);
        (new ExitThread(this, activity)).start();
    }

    public final void showErrorAndFinish(final AppCompatActivity activity, final AuthClient authClient) {
        SdkSession session;
        // Aborts only when the client's timeout is zero or below and no dialog is showing; a
        // timeout of 0 with no dialog aborts, while a showing dialog defers the check to the next
        // timer tick.
        if ((null == progressDialog || !progressDialog.isShowing()) && 0 >= authClient.getTimeout()) {
            session = SdkSession.INSTANCE;
            String message = ErrorMessages.decodeXorString("", 242, 54, 63);
            AuthClient sessionClient = session.core;
            if (null != sessionClient) {
                // Logged at level 1 with the session tag, and only when the session has a core
                // client.
                sessionClient.log(1, message, SdkSession.tag);
            }
            // Posted to the UI thread because the timer thread also calls this method and
            // abortChallenge shows a dialog.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    abortChallenge(activity);
                }
            });
            // Cancelling stops further ticks, so the abort is requested once; the field stays set
            // until onDestroy clears it.
            if (null != retryTimer) {
                retryTimer.cancel();
            }
        }
    }

    public static void dismissProgress(ChallengeLauncher activity) {
        // Callable from worker threads, because the dismissal itself runs in DismissHandler on the
        // activity's thread.
        activity.dismissHandler.sendEmptyMessage(0);
    }

    public final void setIndicatorDrawable(TextView textView, Drawable indicator, int indicatorPosition) {
        // 1 puts the indicator on the left, 0 on the right, and any other value removes the
        // compound drawables.
        if (indicatorPosition == 1) {
            textView.setCompoundDrawables(indicator, null, null, null);
        } else if (indicatorPosition == 0) {
            textView.setCompoundDrawables(null, null, indicator, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Verifies the challenge result; on failure the error is logged, the progress UI is
     * dismissed and the error is reported to the status callback.
     *
     * @param handler Handler to dismiss progress UI, or <code>null</code>.
     * @return <code>true</code> if the verification succeeded, <code>false</code> otherwise.
     */
    public static boolean verifyChallenge(Handler handler) {
        SdkSession session = SdkSession.INSTANCE;
        session.checkInitialized();
        AuthClient client = session.core;
        // Stays 1 unless a count is read through queryInfo below, so a timeout is reported only
        // when that count reads 0 or less.
        int failures = 1;
        try {
            AccountRecord record = client.accountRecord;
            // With no record there is nothing to verify, and that counts as success.
            if (null != record) {
                try {
                    // The record is initialised on the first verification and marked so later
                    // calls skip init.
                    if (!record.initialized) {
                        record.init();
                        record.initialized = true;
                    }
                    record.engine.verifyResult();
                } catch (EngineException e) {
                    throw new ChallengeException(e);
                }
            }
            return true;
        } catch (ChallengeException ex) {
            SdkSession session2 = SdkSession.INSTANCE;
            session2.logError(ErrorMessages.getStackTraceString(ex));
            // The dismissal is sent before reporting, so the dialog closes even when no reporter
            // is set.
            if (null != handler) {
                handler.sendEmptyMessage(0);
            }
            ChallengeCallback receiver = session2.getErrorReporter();
            // Without a reporter the failure is only logged.
            if (null == receiver) {
                return false;
            }
            int errorCode = ex.code;
            // Codes above 1000 lead to timeout or protocol events, the rest to runtime errors; for
            // example code 1402 with a count of "0" gives timedout, while the same code with "2",
            // or with an unreadable count left at 1, gives a protocol error.
            if (errorCode > 1000) {
                try {
                    String fStr = client.queryInfo(ErrorMessages.decodeXorString("", 296, 22, 85));
                    if ((null != fStr) && (0 < fStr.length())) {
                        failures = Integer.parseInt(fStr);
                    }
                } catch (Exception ignored) {
                }
                if ((0 >= failures) && (errorCode == 1402)) {
                    receiver.timedout();
                } else {
                    String errorCodeText;
                    String errorDescription = "";
                    String errorDetail;
                    try {
                        // Nested so a failed code query blanks both the code text and the detail,
                        // a failed inner query blanks only the detail, and the description stays
                        // empty unless its query succeeds.
                        errorCodeText = client.queryInfo(ErrorMessages.decodeXorString("", 318, 9, 73));
                        try {
                            errorDescription = client.queryInfo(ErrorMessages.decodeXorString("", 327, 16, 81));
                            errorDetail = client.queryInfo(ErrorMessages.decodeXorString("", 343, 11, 117));
                        } catch (ChallengeException ignored) {
                            errorDetail = "";
                        }
                    } catch (ChallengeException ignored) {
                        errorCodeText = "";
                        errorDetail = "";
                    }
                    // When the client gives no code text, the numeric code is used and the stack
                    // trace is appended to the detail so the event still carries the cause.
                    if (0 == errorCodeText.length()) {
                        errorCodeText = "" + errorCode;
                        errorDetail = errorDetail + ErrorMessages.getStackTraceString(ex);
                    }
                    // The node info is queried separately for the error info and for the event.
                    ProtocolErrorInfo errInfo = new ProtocolErrorInfo(client.getNodeInfo(), errorCodeText, errorDescription, errorDetail);
                    ProtocolErrorEvent protErr = new ProtocolErrorEvent(client.getNodeInfo(), errInfo);
                    receiver.protocolError(protErr);
                }
            } else {
                RuntimeErrorEvent rinfo = new RuntimeErrorEvent(ex);
                receiver.runtimeError(rinfo);
            }
            return false;
        }
    }

    /**
     * Callers pass non-null text, defaulting to an empty string when there is no record, and the
     * same replacement value is used as for the label text in setupChallengeView.
     */
    public static String replaceBlanks(String text) {
        return text.replace("", replacement);
    }
}
