// Stand-in for the payment SDK's 3-D Secure web fragment (the SDK is not served here): its view is one
// content frame holding the app's 3-D Secure web page (ThreeDSWebFragmentViewModel's ChallengeWebView, opened
// on the page under EXTRA_URL); the page's end is handed on as the "async_result" fragment result.
package com.zentero.mobile.connect.provider;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checkout.ObserverAdapter;
import app.checkout.ResultObserver;

public class ThreeDSWebFragment extends Fragment {
    public static final String EXTRA_URL = "com.zentero.mobile.connect.provider.EXTRA_URL";
    public final Binding binding = new Binding();
    public ThreeDSWebFragmentViewModel viewModel;

    public static final class Binding {
        public FrameLayout contentFrame;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ThreeDSWebFragmentViewModel.ViewModelFactory(requireContext(),
                null, requireArguments().getString(EXTRA_URL))).get(ThreeDSWebFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding.contentFrame = new FrameLayout(inflater.getContext());
        return binding.contentFrame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new ObserverAdapter(this, 2).onChanged(viewModel.secondaryWebHelper.challengeWebView.webView);
        viewModel.resultLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
    }
}
