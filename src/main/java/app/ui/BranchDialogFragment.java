/*
 * Dialog that loads the branch list through BranchViewModel and shows it with BranchAdapter. The
 * constructor builds a lazy ViewModel whose store and factory both come from this fragment.
 * onAttach stores the context, which onCreateView needs to read the saved branch id; that id
 * decides whether the dialog can be cancelled. onViewCreated reads the saved language before it
 * starts observing, because the adapter reads that field when binding rows. It also shows a cancel
 * button only when the CANCELABLE argument is true.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;
import com.telrario.paradise.models.BranchItem;
import com.telrario.paradise.models.BranchesModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.BranchViewModel;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Objects;

import app.callbacks.ShopClickDispatcher;
import app.callbacks.FunctionObserver;
import com.telrario.paradise.databinding.DialogBranchesBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BranchDialogFragment extends DialogFragment {

    /**
     * Marks "no branch chosen": it is the default when reading the saved branch_id, and the
     * adapter rejects rows with this id.
     */
    public static final int DEFAULT_BRANCH_ID = 0;

    /**
     * Non-null only from onCreateView until onDestroyView, so every later use checks it for null
     * first.
     */
    public DialogBranchesBinding binding;
    /**
     * Stored in onAttach and null before that. Both onCreateView and the result handler depend on
     * it.
     */
    public Context context;
    /**
     * The ViewModel is created on the first getValue call and kept in this fragment's
     * ViewModelStore.
     */
    public final ViewModelLazy viewModel;
    /**
     * Empty until onViewCreated reads the saved value. The adapter treats anything other than "ar"
     * as English.
     */
    public String language;

    public BranchDialogFragment() {
        // Returns this fragment, so the store producer and the factory producer both use it as the
        // owner.
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        viewModel = (ViewModelLazy) new ViewModelLazy(Reflection.getOrCreateKotlinClass(BranchViewModel.class),
                new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        language = "";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_branches, container, false);
        // Views are bound by hand; the id of the first missing one is reported
        int missingId = R.id.branches_recycler;
        RecyclerView branchesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.branches_recycler);
        if (branchesRecycler != null) {
            missingId = R.id.cancel_branch_btn;
            TextView cancelBranchBtn = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_branch_btn);
            if (cancelBranchBtn != null) {
                missingId = R.id.progress_branches;
                ProgressBar progressBranches = (ProgressBar) ViewBindings.findChildViewById(view,
                        R.id.progress_branches);
                if (progressBranches != null) {
                    binding = new DialogBranchesBinding((MaterialCardView) view, branchesRecycler, cancelBranchBtn,
                            progressBranches);
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background keeps the dialog window's default
                            // background from drawing around the card root.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    }
                    Dialog titleDialog = getDialog();
                    if (titleDialog != null) {
                        Window window = titleDialog.getWindow();
                        if (window != null) {
                            // Asks for a window with no title area.
                            window.requestFeature(Window.FEATURE_NO_TITLE);
                        }
                    }

                    SharedPreferences sharedPreferences = context != null
                            ? context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE)
                            : null;
                    // The dialog can be cancelled only once a non-zero branch_id is saved; with no
                    // context it is always cancellable. For example, a saved 3 gives true, while a
                    // missing key reads 0 and gives false.
                    setCancelable(sharedPreferences == null
                            || sharedPreferences.getInt("branch_id", DEFAULT_BRANCH_ID) != DEFAULT_BRANCH_ID);
                    return binding != null ? binding.getRoot() : null;
                }
            }
        }
        // Reached only when a lookup fails. For example, if the recycler and the button are found
        // but the progress bar is not, the message names progress_branches.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding stops the fragment from holding the destroyed views, and the result
        // handler's null checks depend on it being cleared.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments give null, and a missing key reads false; the check further down
        // treats both as not cancellable.
        Boolean cancelable = arguments != null ? Boolean.valueOf(arguments.getBoolean("CANCELABLE")) : null;

        // Read the saved UI language
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("PARADISE_KEY",
                Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been saved.
        String savedLanguage = sharedPreferences != null ? sharedPreferences.getString("lang", "en") : null;
        Objects.requireNonNull(savedLanguage);
        language = savedLanguage;

        // Fills the list on success; the spinner is hidden on any success, even when the status is
        // false. An error closes the dialog with a message; the menu offers the branches again.
        final class BranchesResultHandler extends Lambda implements Function1 {
            BranchesResultHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                NetworkResults result = (NetworkResults) o;
                if (result instanceof NetworkResults.Success) {
                    NetworkResults.Success success = (NetworkResults.Success) result;
                    if (((BranchesModel) success.getData()).getStatus()) {
                        List<BranchItem> branches = ((BranchesModel) success.getData()).getBranches();
                        // A new adapter is built for each successful result. It is given this
                        // fragment so rows can read the language and close the dialog.
                        BranchAdapter branchAdapter = new BranchAdapter(branches, BranchDialogFragment.this);
                        DialogBranchesBinding currentBinding = BranchDialogFragment.this.binding;
                        if (currentBinding != null && currentBinding.branchesRecycler != null) {
                            // The binding is read again before each step because it may already
                            // have been cleared. The layout manager is set before the adapter.
                            currentBinding.branchesRecycler.setLayoutManager(new LinearLayoutManager(BranchDialogFragment.this.context));
                        }
                        currentBinding = BranchDialogFragment.this.binding;
                        if (currentBinding != null && currentBinding.branchesRecycler != null) {
                            currentBinding.branchesRecycler.setAdapter(branchAdapter);
                        }
                    }
                    DialogBranchesBinding currentBinding = BranchDialogFragment.this.binding;
                    if (currentBinding != null && currentBinding.progressBranches != null) {
                        currentBinding.progressBranches.setVisibility(View.GONE);
                    }
                } else if (result instanceof NetworkResults.Error) {
                    ((NetworkResults.Error) result).getException().printStackTrace();
                    Toast.makeText(BranchDialogFragment.this.context, R.string.error, Toast.LENGTH_LONG).show();
                    // On an error the dialog closes instead of showing an empty list.
                    dismiss();
                }
                return Unit.INSTANCE;
            }
        }

        // This first access creates the ViewModel or fetches the existing one.
        LiveData branchesLiveData = ((BranchViewModel) viewModel.getValue()).getBranchesLiveData();
        // Observing with the fragment as lifecycle owner delivers results only while the fragment
        // is active. The handler is wrapped in FunctionObserver.
        branchesLiveData.observe(this, new FunctionObserver(new BranchesResultHandler(), 1));

        // Only an explicit true shows the button; null and false hide it.
        if (Boolean.TRUE.equals(cancelable)) {
            if (binding != null && binding.cancelBranchBtn != null) {
                binding.cancelBranchBtn.setVisibility(View.VISIBLE);
            }
            if (binding != null && binding.cancelBranchBtn != null) {
                // Clicks on the cancel button are handled by ShopClickDispatcher, which is given
                // this fragment.
                binding.cancelBranchBtn.setOnClickListener(new ShopClickDispatcher(this, 2));
            }
        } else {
            if (binding != null && binding.cancelBranchBtn != null) {
                binding.cancelBranchBtn.setVisibility(View.GONE);
            }
        }
    }
}
