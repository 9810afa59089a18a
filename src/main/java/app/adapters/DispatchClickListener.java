/*
 * The owner and payload are cast by kind: kind 0 expects a CategoryItemAdapter and one of its
 * CategoryItemViewHolder objects, and other kinds expect a PasswordResetFragment and the account
 * string used as phoneNum. For a reset, the six code boxes in fragment.resetDialog are joined into
 * one code. A short code or a blank password field stops with a toast, and otherwise a coroutine
 * in the UserViewModel's scope sends the request. The fragment then observes the view model's
 * password LiveData for the reply. resetDialog must be set before the click, as every read of it
 * throws when it is null.
 */
package app.adapters;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.paradise.coroutines.ResetPasswordRequestJobKt;
import app.ui.MessageResultHandler;
import app.ui.PasswordResetFragment;
import app.ui.ResultObserver;

import com.telrario.paradise.R;
import com.telrario.paradise.models.CategoriesItems;
import com.telrario.paradise.viewmodels.UserViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Kind 0 opens a category from its item; any other kind confirms the password reset dialog.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * A CategoryItemViewHolder for kind 0, or the account string for the reset.
     */
    public final Object payload;
    public final int kind;
    /**
     * The CategoryItemAdapter for kind 0, or the PasswordResetFragment for the reset.
     */
    public final Object owner;

    public DispatchClickListener(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CategoryItemAdapter adapter = (CategoryItemAdapter) this.owner;
                CategoryItemAdapter.CategoryItemViewHolder holder = (CategoryItemAdapter.CategoryItemViewHolder) this.payload;
                Bundle bundle = new Bundle();
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is being removed or a layout is pending, so the
                // click is dropped instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return;
                // The tapped category's id travels under the key "cate_id".
                bundle.putInt("cate_id", ((CategoriesItems) adapter.getCurrentList().get(position)).getCategory_id());
                adapter.onCateListener.invoke(bundle);
                return;
            }
            default: {
                PasswordResetFragment fragment = (PasswordResetFragment) this.owner;
                String phoneNum = (String) this.payload;
                StringBuilder stringBuilder = new StringBuilder();
                Dialog dialog = fragment.resetDialog;
                if (dialog == null) {
                    // Each read of resetDialog repeats this check, which throws an
                    // uninitialized-property exception named "dialog" when it is still null.
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                // The boxes are appended in order 1 to 6, and an empty box adds nothing.
                stringBuilder = stringBuilder.append(
                        ((TextView) dialog.findViewById(R.id.otp_digit_1)).getText()
                );
                dialog = fragment.resetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                stringBuilder = stringBuilder.append(
                        ((TextView) dialog.findViewById(R.id.otp_digit_2)).getText()
                );
                dialog = fragment.resetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                stringBuilder = stringBuilder.append(
                        ((TextView) dialog.findViewById(R.id.otp_digit_3)).getText()
                );
                dialog = fragment.resetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                stringBuilder = stringBuilder.append(
                        ((TextView) dialog.findViewById(R.id.otp_digit_4)).getText()
                );
                dialog = fragment.resetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                stringBuilder = stringBuilder.append(
                        ((TextView) dialog.findViewById(R.id.otp_digit_5)).getText()
                );
                dialog = fragment.resetDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }

                String otp = stringBuilder.append(((TextView) dialog.findViewById(R.id.otp_digit_6)).getText())
                    .toString();
                // The length counts characters. For example, boxes holding 1, 2, 3, nothing, 5 and
                // 6 join to "12356", whose length is 5, so the otp_error toast is shown and
                // nothing is sent.
                if (otp.length() < 6) {
                    Toast.makeText(fragment.requireContext(), R.string.otp_error, Toast.LENGTH_LONG)
                        .show();
                } else {
                    dialog = fragment.resetDialog;
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }

                    EditText passwordText = (EditText) dialog.findViewById(R.id.password);
                    boolean passwordBlank = false;
                    // A missing password field counts as filled in, so only a present field for
                    // which StringsKt.isBlank returns true blocks the request.
                    if (passwordText != null) {
                        Editable password = passwordText.getText();
                        if (password != null && StringsKt.isBlank(password)) {
                            passwordBlank = true;
                        }
                    }

                    if (!passwordBlank) {
                        dialog = fragment.resetDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                            throw null;
                        }

                        EditText confirmText = (EditText) dialog.findViewById(R.id.conf_password);
                        boolean confirmBlank = false;
                        if (confirmText != null) {
                            Editable confirm = confirmText.getText();
                            if (confirm != null && StringsKt.isBlank(confirm)) {
                                confirmBlank = true;
                            }
                        }

                        if (!confirmBlank) {
                            UserViewModel userViewModel = fragment.getUserViewModel();
                            dialog = fragment.resetDialog;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }

                            EditText newPasswordText = (EditText) dialog.findViewById(R.id.password);
                            // The fields are read again here, after the blank checks, to get the
                            // values sent.
                            String newPassword = String.valueOf(newPasswordText != null ? newPasswordText.getText() : null);
                            dialog = fragment.resetDialog;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }

                            EditText confirmPasswordText = (EditText) dialog.findViewById(R.id.conf_password);
                            String confirmPassword = String.valueOf(confirmPasswordText != null ? confirmPasswordText.getText() : null);
                            // The reset call takes the account, the code, then the two passwords.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> ResetPasswordRequestJobKt.resetPasswordRequestJob(userViewModel, phoneNum, otp, newPassword, confirmPassword, continuation));
                            // launch returns at once, so the click handler ends before the request
                            // completes, and the reply arrives through this LiveData.
                            LiveData passwordLiveData = fragment.getUserViewModel().getPasswordLiveData();
                            MessageResultHandler messageResultHandler = new MessageResultHandler(fragment);
                            // Observed once: the observer sees each later answer, and a new one would
                            // first see the last answer again.
                            if (!passwordLiveData.hasObservers()) passwordLiveData.observe(fragment, new ResultObserver(messageResultHandler));
                            return;
                        }
                    }

                    // Reached when either password field is blank.
                    Toast.makeText(fragment.requireContext(), R.string.enter_req_fields, Toast.LENGTH_LONG)
                        .show();
                }
                return;
            }
        }
    }
}
