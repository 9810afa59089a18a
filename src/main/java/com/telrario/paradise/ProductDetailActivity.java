/*
 * Shows one product passed in the launching intent, lets the user pick a quantity, add it to the
 * cart and toggle it as a favourite, and lists related products. attachBaseContext applies the
 * saved language before any resources load. onCreate then fills the views from the product,
 * subscribes to result LiveData from three lazily created view models and starts the
 * related-products job. Each network action shows the shared loading dialog first, and every
 * result observer dismisses it and reports through a toast or by swapping views. The product field
 * is shared state: the favourite observer writes its favourite id, and a later unfavourite request
 * reads it.
 */
package com.telrario.paradise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.telrario.paradise.models.FavouriteMessageModel;
import com.telrario.paradise.models.MessageModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.models.ProductItems;
import com.telrario.paradise.models.ProductsModel;
import com.telrario.paradise.viewmodels.CartViewModel;
import com.telrario.paradise.viewmodels.FavouriteViewModel;
import com.telrario.paradise.viewmodels.ProductsViewModel;

import app.callbacks.ObserverAdapter;
import app.callbacks.RelatedProductsAdapter;
import app.locale.LocaleContextWrapper;
import app.paradise.coroutines.RelatedProductsJobKt;
import com.telrario.paradise.databinding.ActivityProductDetailBinding;
import app.ui.ProgressDialogFragment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
/**
 * Each delegate builds its view model on the first getValue call, using the activity's
 * ViewModelStore, default factory and default creation extras through the provider objects, so the
 * instance is kept across configuration changes.
 */
public final ViewModelLazy<ProductsViewModel> productsViewModel$delegate;
public final ViewModelLazy<CartViewModel> cartViewModel$delegate;
public final ViewModelLazy<FavouriteViewModel> favouriteViewModel$delegate;
/**
 * One dialog instance is reused for every request; showLoadingDialog adds it and dismissProgress
 * removes it.
 */
public ProgressDialogFragment loadingDialog;
/**
 * Saved language code read in onCreate; "ar" selects the Arabic name and description, and any
 * other value selects the English ones.
 */
public String languageCode;
/**
 * Product parsed from the intent extras; it may be null, so every read below checks for null
 * first. The favourite observer updates its favourite id.
 */
public ProductItems product;
public ActivityProductDetailBinding binding;

/**
 * Only wires the lazy delegates; no view model exists until it is first read, which happens in
 * onCreate after the activity is attached.
 */
public ProductDetailActivity() {
   ProductFactoryProvider productFactoryProvider = new ProductFactoryProvider(this);
   this.productsViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProductsViewModel.class), new ProductStoreProvider(this), productFactoryProvider, new ProductExtrasProvider(this));
   CartFactoryProvider cartFactoryProvider = new CartFactoryProvider(this);
   this.cartViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CartViewModel.class), new CartStoreProvider(this), cartFactoryProvider, new CartExtrasProvider(this));
   FavouriteFactoryProvider favouriteFactoryProvider = new FavouriteFactoryProvider(this);
   this.favouriteViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FavouriteViewModel.class), new FavouriteStoreProvider(this), favouriteFactoryProvider, new FavouriteExtrasProvider(this));
   this.loadingDialog = new ProgressDialogFragment();
   this.languageCode = "";
}

public final FavouriteViewModel getFavouriteViewModel() {
   return this.favouriteViewModel$delegate.getValue();
}

@Override
public final void attachBaseContext(Context context) {
   // Runs before onCreate, so the locale built from the saved "lang" value (default "en") governs
   // every string and resource this activity loads.
   SharedPreferences preferences = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);

   Locale locale = new Locale(preferences != null ? preferences.getString("lang", "en") : null);
   Configuration configuration = context.getResources().getConfiguration();
   configuration.setLocale(locale);
   LocaleList localeList = new LocaleList(new Locale[]{locale});
   // Sets the process-wide default locale list too, not just this context's configuration.
   LocaleList.setDefault(localeList);
   configuration.setLocales(localeList);
   Context newContext = context.createConfigurationContext(configuration);
   super.attachBaseContext(new LocaleContextWrapper(newContext));
}

@Override
public final void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   this.binding = ActivityProductDetailBinding.inflate(this.getLayoutInflater());
   this.setContentView(this.binding.getRoot());
   // Forces light mode app-wide, regardless of the system setting.
   AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
   ActionBar actionBar = this.getSupportActionBar();
   if (actionBar != null) {
      actionBar.setTitle(this.getString(R.string.item_detail));
   }

   actionBar = this.getSupportActionBar();
   if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
   }

   // Reads the same preference as attachBaseContext, so the chosen text language matches the
   // resource locale.
   SharedPreferences preferences = this.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
   String lang = preferences != null ? preferences.getString("lang", "en") : null;
   Objects.requireNonNull(lang);
   this.languageCode = lang;
   this.showLoadingDialog();
   Bundle extras = this.getIntent().getExtras();
   // The product arrives as a Parcelable under the "product" key; a missing extra leaves it null.
   this.product = extras != null ? (ProductItems) extras.getParcelable("product") : null;
   Log.d("****product", String.valueOf(this.product));
   ProductItems current = this.product;
   // Descriptions come with leftover HTML paragraph markup that is stripped here
   if (Objects.equals(this.languageCode, "ar")) {
      this.binding.productTitle.setText(current != null ? current.getItem_name_ar() : null);
      String description = current != null ? current.getDescriptionAr() : null;
      this.binding.productDisc.setText(description != null ? description.replace("nbsp;</p><p>&nbsp;</p>", "").replace("<p>", "") : null);
   } else {
      this.binding.productTitle.setText(current != null ? current.getItem_name_en() : null);
      String description = current != null ? current.getDescriptionEn() : null;
      this.binding.productDisc.setText(description != null ? description.replace("nbsp;</p><p>&nbsp;</p>", "").replace("<p>", "") : null);
   }

   Object[] priceArgs = new Object[]{current != null ? current.getItem_price() : null};
   // Formats the price with three decimals; for example, 2.5 becomes "2.500".
   String price = String.format("%.3f", Arrays.copyOf(priceArgs, priceArgs.length));
   this.binding.productPrice.setText(price);
   ImageView productImage = this.binding.productImage;
   String imageUrl = current != null ? current.getItem_image() : null;
   // Coil loads the image asynchronously into the view, showing the logo while loading and when
   // the load fails.
   ImageLoader imageLoader = Coil.imageLoader(productImage.getContext());
   ImageRequest.Builder requestBuilder = new ImageRequest.Builder(productImage.getContext());
   requestBuilder.data(imageUrl);
   requestBuilder.target(productImage);
   requestBuilder.placeholder(R.drawable.image_logo);
   requestBuilder.error(R.drawable.image_logo);
   requestBuilder.scale(Scale.FIT);
   imageLoader.enqueue(requestBuilder.build());
   // A favourite status of 1 pre-checks the box; this runs before the change listener is attached
   // at the end of onCreate, so it sends no request.
   Integer status = current != null ? current.getFavorite_status() : null;
   boolean matches;
   if (status != null && status == 1) {
      matches = true;
   } else {
      matches = false;
   }

   if (matches) {
      ((AppCompatCheckBox) this.binding.favouriteCheckbox).setChecked(true);
   }

   // Unit types 1 to 4 select the piece, kilogram, pack and bundle labels; any other value or a
   // null product leaves the label as the layout set it.
   Integer unitType = current != null ? current.getUnit_type() : null;
   if (unitType != null && unitType == 1) {
      matches = true;
   } else {
      matches = false;
   }

   if (matches) {
      this.binding.productUnit.setText(this.getString(R.string.piece));
   } else {
      unitType = current != null ? current.getUnit_type() : null;
      if (unitType != null && unitType == 2) {
         matches = true;
      } else {
         matches = false;
      }

      if (matches) {
         this.binding.productUnit.setText(this.getString(R.string.one_kg));
      } else {
         unitType = current != null ? current.getUnit_type() : null;
         if (unitType != null && unitType == 3) {
            matches = true;
         } else {
            matches = false;
         }

         if (matches) {
            this.binding.productUnit.setText(this.getString(R.string.one_pack));
         } else {
            unitType = current != null ? current.getUnit_type() : null;
            if (unitType != null && unitType == 4) {
               matches = true;
            } else {
               matches = false;
            }

            if (matches) {
               this.binding.productUnit.setText(this.getString(R.string.one_bundle));
            }
         }
      }
   }

   // Products sold by the kilogram start at half a unit
   unitType = this.product != null ? this.product.getUnit_type() : null;
   if (unitType != null && unitType == 2) {
      matches = true;
   } else {
      matches = false;
   }

   if (matches) {
      this.binding.productQuantityCounter.setText("0.5");
   } else {
      this.binding.productQuantityCounter.setText("1");
   }

   // Handles related-products results: every result closes the loading dialog. A success whose
   // model status is true fills the recycler, while a false status or an error shows the message
   // and hides the list. Any other result type only closes the dialog.
   final class ProductsResultObserver extends Lambda<Unit> implements Function1<NetworkResults, Unit> {
      ProductsResultObserver() {
         super(1);
      }

      @Override
      public final Unit invoke(NetworkResults result) {
         dismissProgress(ProductDetailActivity.this);
         if (result instanceof NetworkResults.Success) {
            NetworkResults.Success success = (NetworkResults.Success) result;
            if (((ProductsModel) success.getData()).getStatus()) {
               ProductDetailActivity activity = ProductDetailActivity.this;
               List<ProductItems> items = ((ProductsModel) success.getData()).getItems();
               activity.binding.relatedProductsRecycler.setAdapter(new RelatedProductsAdapter(items, activity));
            } else {
               ProductDetailActivity.this.binding.relatedMessage.setVisibility(View.VISIBLE);
               ProductDetailActivity.this.binding.relatedProductsRecycler.setVisibility(View.GONE);
            }
         } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            ProductDetailActivity.this.binding.relatedMessage.setVisibility(View.VISIBLE);
            ProductDetailActivity.this.binding.relatedProductsRecycler.setVisibility(View.GONE);
         }

         return Unit.INSTANCE;
      }
   }

   // Observers are bound to this activity's lifecycle, so they receive values only while it is
   // started and are removed when it is destroyed.
   LiveData liveData = this.productsViewModel$delegate.getValue().getProductsLiveData();
   final Function1 productsObserver = new ProductsResultObserver();
   liveData.observe(this, new ObserverAdapter(productsObserver, 0));
   liveData = this.getFavouriteViewModel().getFavouriteResult();
   // Handles add-to-favourite results: on a success with a true status, it parses the returned
   // favourite id with Integer.parseInt and stores it on the product, so a later unfavourite sends
   // that id. Any success shows the server message, and an error shows the generic error text.
   final class FavouriteResultObserver extends Lambda<Unit> implements Function1<NetworkResults, Unit> {
      FavouriteResultObserver() {
         super(1);
      }

      @Override
      public final Unit invoke(NetworkResults result) {
         dismissProgress(ProductDetailActivity.this);
         if (result instanceof NetworkResults.Success && ((FavouriteMessageModel) ((NetworkResults.Success) result).getData()).getStatus()) {
            ProductItems favourite = ProductDetailActivity.this.product;
            if (favourite != null) {
               favourite.setFavorite_id(Integer.parseInt(((FavouriteMessageModel) ((NetworkResults.Success) result).getData()).getFavorite_id()));
            }
         }

         if (result instanceof NetworkResults.Success) {
            showToast(ProductDetailActivity.this, ((FavouriteMessageModel) ((NetworkResults.Success) result).getData()).getMsg());
         } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            ProductDetailActivity activity = ProductDetailActivity.this;
            String message = activity.getString(R.string.error);
            showToast(activity, message);
         }

         return Unit.INSTANCE;
      }
   }

   final Function1 favouriteObserver = new FavouriteResultObserver();
   liveData.observe(this, new ObserverAdapter(favouriteObserver, 0));
   liveData = this.getFavouriteViewModel().getRemoveFavouriteResult();
   // Handles remove-favourite results: closes the dialog and toasts the server message on success
   // or the generic error text on failure.
   final class GenericMessageObserver extends Lambda<Unit> implements Function1<NetworkResults, Unit> {
      GenericMessageObserver() {
         super(1);
      }

      @Override
      public final Unit invoke(NetworkResults result) {
         dismissProgress(ProductDetailActivity.this);
         if (result instanceof NetworkResults.Success) {
            showToast(ProductDetailActivity.this, ((MessageModel) ((NetworkResults.Success) result).getData()).getMsg());
         } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            ProductDetailActivity activity = ProductDetailActivity.this;
            String message = activity.getString(R.string.error);
            showToast(activity, message);
         }

         return Unit.INSTANCE;
      }
   }

   final Function1 removeFavouriteObserver = new GenericMessageObserver();
   liveData.observe(this, new ObserverAdapter(removeFavouriteObserver, 0));
   liveData = this.cartViewModel$delegate.getValue().getAddToCartResult();
   // Same handling as the removal observer, applied to add-to-cart results.
   final class CartMessageObserver extends Lambda<Unit> implements Function1<NetworkResults, Unit> {
      CartMessageObserver() {
         super(1);
      }

      @Override
      public final Unit invoke(NetworkResults result) {
         dismissProgress(ProductDetailActivity.this);
         if (result instanceof NetworkResults.Success) {
            showToast(ProductDetailActivity.this, ((MessageModel) ((NetworkResults.Success) result).getData()).getMsg());
         } else if (result instanceof NetworkResults.Error) {
            ((NetworkResults.Error) result).getException().printStackTrace();
            ProductDetailActivity activity = ProductDetailActivity.this;
            String message = activity.getString(R.string.error);
            showToast(activity, message);
         }

         return Unit.INSTANCE;
      }
   }

   final Function1 cartObserver = new CartMessageObserver();
   liveData.observe(this, new ObserverAdapter(cartObserver, 0));
   // Load the related products in the view model's scope
   ProductsViewModel productsViewModel = this.productsViewModel$delegate.getValue();
   ProductItems related = this.product;
   // A null product yields the text "null" as the id, since String.valueOf receives a null
   // Integer.
   String productId = String.valueOf(related != null ? Integer.valueOf(related.getId()) : null);
   // The job runs in the view model's scope, so it is cancelled when that view model is cleared,
   // not when the activity is recreated; its result reaches the products observer registered
   // above.
   BuildersKt.launch(ViewModelKt.getViewModelScope(productsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
         (scope, continuation) -> RelatedProductsJobKt.relatedProductsJob(productsViewModel, productId, continuation));
   // The activity itself is the listener: the three buttons go to onClick and the checkbox to
   // onCheckedChanged.
   this.binding.addQuantity.setOnClickListener(this);
   this.binding.removeQuantity.setOnClickListener(this);
   this.binding.addToCartBtn.setOnClickListener(this);
   ((AppCompatCheckBox) this.binding.favouriteCheckbox).setOnCheckedChangeListener(this);
}

@Override
public void onClick(View view) {
   // The counter text is the only store of the quantity. It starts as "0.5" or "1", and after any
   // change it holds String.valueOf of a double, such as "1.5" or "2.0", which parses back
   // cleanly.
   double quantity = Double.parseDouble(this.binding.productQuantityCounter.getText().toString());
   Integer viewId = view != null ? view.getId() : null;
   // Products sold by the kilogram change in steps of half a unit
   boolean byKilogram = false;
   Integer unitType;
   if (viewId != null && viewId == R.id.add_quantity) {
      unitType = this.product != null ? this.product.getUnit_type() : null;
      if (unitType != null && unitType == 2) {
         byKilogram = true;
      }

      if (byKilogram) {
         double increased = quantity + 0.5;
         this.binding.productQuantityCounter.setText(String.valueOf(increased));
      } else {
         double increased = quantity + 1.0;
         this.binding.productQuantityCounter.setText(String.valueOf(increased));
      }
   } else if (viewId != null && viewId == R.id.remove_quantity) {
      unitType = this.product != null ? this.product.getUnit_type() : null;
      if (unitType != null && unitType == 2) {
         byKilogram = true;
      }

      if (byKilogram) {
         // Only a positive quantity is lowered, so the counter stops at zero: 0.5 kg goes to 0.0
         // and then stays there.
         if (quantity > 0.0) {
            quantity -= 0.5;
         }

         this.binding.productQuantityCounter.setText(String.valueOf(quantity));
      } else {
         // A piece count goes from 1 to 0.0 and then stays there.
         if (quantity > 0.0) {
            quantity -= 1.0;
         }

         this.binding.productQuantityCounter.setText(String.valueOf(quantity));
      }
   } else if (viewId != null && viewId == R.id.add_to_cart_btn) {
      // Sends the quantity as a decimal string, for example "2.0" for two pieces, together with
      // the product id; the cart observer closes the dialog when the result arrives.
      this.showLoadingDialog();
      CartViewModel cartViewModel = this.cartViewModel$delegate.getValue();
      ProductItems current = this.product;
      String productId = String.valueOf(current != null ? Integer.valueOf(current.getId()) : null);
      String amount = String.valueOf(quantity);
      cartViewModel.addToCart(productId, amount);
   }

}

/**
 * Always adds the same dialog instance under the "product_detail" tag.
 */
public final void showLoadingDialog() {
   this.loadingDialog.show(this.getSupportFragmentManager(), "product_detail");
}

/**
 * Shows a long toast on the given activity; the method is static so the observer classes can call
 * it with the outer instance.
 */
public static final void showToast(ProductDetailActivity activity, String message) {
   Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
}

/**
 * Every result observer calls this; the isAdded check makes it do nothing when the dialog isn't
 * currently attached.
 */
public static final void dismissProgress(ProductDetailActivity activity) {
   if (activity.loadingDialog.isAdded()) {
      activity.loadingDialog.dismiss();
   }

}

@Override
public final boolean onOptionsItemSelected(MenuItem item) {
   // The up arrow enabled in onCreate just finishes this activity, returning to whatever launched
   // it.
   if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
   }
   return super.onOptionsItemSelected(item);
}

@Override
public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
   // isPressed limits this to the user's own taps, so checked-state changes made from code send no
   // request.
   if (buttonView != null && buttonView.isPressed()) {
      SharedPreferences preferences = this.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
      // A uid of "0", which is also the default when none is saved, marks a guest: they get a
      // toast and MainActivity is opened, and no favourite request is sent.
      String uid = preferences != null ? preferences.getString("uid", "0") : null;
      boolean guestLogin = Objects.equals(uid, "0");
      if (guestLogin) {
         Toast.makeText(this, this.getString(R.string.guest_login), Toast.LENGTH_LONG).show();
         Intent intent = new Intent(this, MainActivity.class);
         this.startActivity(intent);
      }

      if (!guestLogin) {
         this.showLoadingDialog();
         // Checking adds by product id; unchecking removes by the product's favourite id, which
         // either came with the product or was stored by the favourite observer after an add.
         if (isChecked) {
            FavouriteViewModel favouriteViewModel = this.getFavouriteViewModel();
            ProductItems current = this.product;
            favouriteViewModel.addToFavourite(String.valueOf(current != null ? Integer.valueOf(current.getId()) : null));
         } else {
            FavouriteViewModel favouriteViewModel = this.getFavouriteViewModel();
            ProductItems current = this.product;
            favouriteViewModel.removeFavourite(String.valueOf(current != null ? current.getFavorite_id() : null));
         }
      }
   }

}
}
