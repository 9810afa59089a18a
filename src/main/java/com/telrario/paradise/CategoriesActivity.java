/*
 * Shows product categories as tabs over a ViewPager2, with one product list per category, and
 * opens on the category whose id came in the launching intent. attachBaseContext applies the saved
 * language before anything renders. onCreate binds the views by hand, observes the view model's
 * category LiveData and requests the categories. When a result arrives, the handler builds the
 * pager adapter and tab titles and selects the starting tab, or shows the message text on failure;
 * then it hides the progress bar.
 */
package com.telrario.paradise;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.HomePagerAdapter;
import app.locale.LocaleContextWrapper;

import com.telrario.paradise.models.CategoriesItems;
import com.telrario.paradise.models.CategoryProductModel;
import com.telrario.paradise.models.NetworkResults;
import com.telrario.paradise.viewmodels.ProductsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telrario.paradise.databinding.ActivityCategoriesBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CategoriesActivity extends AppCompatActivity {

  public static final int DEFAULT_INDEX;

  /**
   * Set once in onCreate after all four views are found. Each later read checks for null and
   * throws Kotlin's uninitialized-property exception, as a lateinit property would.
   */
  public ActivityCategoriesBinding binding;


  /**
   * Category to open first; it is compared against each category's id when the tabs are built.
   */
  public Integer selectedCategoryId;
  /**
   * Created on the first getValue from this activity's ViewModelStore, default factory and
   * creation extras, so the same ProductsViewModel outlives configuration changes for as long as
   * that store lives.
   */
  public final ViewModelLazy productsViewModel = new ViewModelLazy<ProductsViewModel>(Reflection.getOrCreateKotlinClass(ProductsViewModel.class), (Function0) new ViewModelStoreProvider(this) , (Function0) new DefaultFactoryProvider(this), (Function0) new CreationExtrasProvider(this));
  /**
   * Empty until the end of onCreate. LiveData delivers to this activity's observer only once the
   * activity is started, which is after onCreate has assigned this, so the tab handler sees the
   * saved code.
   */
  public String language = "";

  /**
   * Runs before onCreate, so every resource lookup here, including the action bar title, uses the
   * saved language. It reads "lang" from the private PARADISE_KEY preferences, defaulting to "en".
   * For example, a stored "ar" builds Locale("ar"); that locale is set on the configuration and
   * made the process-wide default list, not only this activity's. It is then applied through a new
   * configuration context wrapped in LocaleContextWrapper.
   */
  public void attachBaseContext(Context newBase) {
    Intrinsics.checkNotNull(newBase);
    Context context = newBase;

    SharedPreferences prefs = context.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
    String lang = prefs != null ? prefs.getString("lang", "en") : null;
    Intrinsics.checkNotNull(lang);
    Locale locale = new Locale(lang);
    Configuration config = context.getResources().getConfiguration();
    config.setLocale(locale);
    LocaleList localeList = new LocaleList(locale);
    LocaleList.setDefault(localeList);
    config.setLocales(localeList);
    context = context.createConfigurationContext(config);
    Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurationContext(configuration)");
    super.attachBaseContext(new LocaleContextWrapper(context));
  }

  /**
   * Inflates without a parent and builds the binding by hand. Every required view must exist, or
   * the method ends by throwing.
   */
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = this.getLayoutInflater();
    String lang = null;
    View root = layoutInflater.inflate(R.layout.activity_categories, null, false);

    // bind the required views; the id of the first missing one is reported
    int missingId = R.id.message_categories;
    TextView messageCategories = (TextView) ViewBindings.findChildViewById(root, R.id.message_categories);
    if (messageCategories != null) {
      missingId = R.id.pager_products;
      ViewPager2 pagerProducts = (ViewPager2) ViewBindings.findChildViewById(root, R.id.pager_products);
      if (pagerProducts != null) {
        missingId = R.id.progressBarTab;
        ProgressBar progressBarTab = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBarTab);
        if (progressBarTab != null) {
          missingId = R.id.tab_layout_category;
          TabLayout tabLayoutCategory = (TabLayout) ViewBindings.findChildViewById(root, R.id.tab_layout_category);
          if (tabLayoutCategory != null) {
            // The cast assumes the layout's root is a ConstraintLayout; that root becomes both the
            // content view and the binding's root.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            this.binding = new ActivityCategoriesBinding(rootLayout, messageCategories, pagerProducts, progressBarTab, tabLayoutCategory);
            this.setContentView(rootLayout);
            // This applies to every AppCompat activity in the app, forcing the light theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            ActionBar actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.setTitle(this.getString(R.string.categories));
            }

            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
              actionBar.setDisplayHomeAsUpEnabled(true);
            }

            Bundle extras = this.getIntent().getExtras();
            // Bundle.getInt returns 0 when the extras lack "cate_id", so the id is null only when
            // the intent carries no extras at all.
            this.selectedCategoryId = extras != null ? Integer.valueOf(extras.getInt("cate_id")) : null;
            LiveData categoryProducts = ((ProductsViewModel) this.productsViewModel.getValue()).getCategoryProductsLiveData();

            // Receives each value posted to the category LiveData. A Success whose status is true
            // builds the pager. A false status or an Error shows the message text. After any of
            // these, the progress bar is hidden.
            final class CategoryProductsHandler extends Lambda implements Function1 {

              @Override
              public Object invoke(Object result) {

                if (result instanceof NetworkResults.Success) {
                  NetworkResults.Success success = (NetworkResults.Success) result;
                  if (((CategoryProductModel) success.getData()).getStatus()) {
                    CategoriesActivity activity = CategoriesActivity.this;
                    List<CategoriesItems>  categories_with_items = ((CategoryProductModel) success.getData()).getCategories_with_items();
                    int defaultIndex = CategoriesActivity.DEFAULT_INDEX;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    HomePagerAdapter pagerAdapter = new HomePagerAdapter(fragmentManager, activity.getLifecycle());
                    // Tab titles and the adapter's productLists are filled in step, so tab i names
                    // product list i; null categories are skipped in both.
                    List<String> tabTitles = new ArrayList<>();
                    Iterator categoryIterator = categories_with_items.iterator();

                    while (categoryIterator.hasNext()) {
                      CategoriesItems category = (CategoriesItems) categoryIterator.next();
                      if (category != null) {
                        // The saved language picks the name: "ar" uses the Arabic name, and any
                        // other code uses the English one.
                        if (Intrinsics.areEqual(activity.language, "ar")) {
                          tabTitles.add(category.getCategory_name_ar());
                        } else {
                          tabTitles.add(category.getCategory_name_en());
                        }

                        List products = category.getItems();
                        // A category whose item list is null throws here.
                        Intrinsics.checkNotNullParameter(products, "products");
                        // The adapter gets its own copy of each product list.
                        pagerAdapter.productLists.add(new ArrayList(products));
                      }
                    }

                    ActivityCategoriesBinding binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    // The adapter must be set before the TabLayoutMediator is attached, because
                    // attach() throws when the ViewPager2 has no adapter.
                    binding.pagerProducts.setAdapter(pagerAdapter);
                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    TabLayout tabLayout = binding.tabLayoutCategory;
                    ViewPager2 viewPager = binding.pagerProducts;

                    // attach the tabs to the pager
                    // attach the tabs to the pager, which has its adapter already
                    new TabLayoutMediator(tabLayout, viewPager, new TabTitleStrategy(tabTitles)).attach();

                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    // The tabs are revealed only after they have been populated.
                    binding.tabLayoutCategory.setVisibility(View.VISIBLE);
                    // Index counts the categories that are not null, as the tabs do.
                    int index = 0;
                    Iterator<CategoriesItems> searchIterator = categories_with_items.iterator();

                    // Linear search for the selected id. For example, with ids [5, null, 9] and 9
                    // selected: 5 misses and index becomes 1; null misses without counting; 9
                    // matches, giving index 1, the second tab. If selectedCategoryId is null, the
                    // first null entry matches. If nothing matches, the result is -1.
                    while(true) {
                      if (!searchIterator.hasNext()) {
                        index = -1;
                        break;
                      }

                      CategoriesItems category = searchIterator.next();
                      if (Intrinsics.areEqual(category != null ? Integer.valueOf(category.getCategory_id()) : null, activity.selectedCategoryId)) {
                        break;
                      }

                      if (category != null) ++index;
                    }

                    binding = activity.binding;
                    if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    // false jumps straight to the page without a smooth scroll. ViewPager2 clamps
                    // the -1 of a failed search to the first page.
                    binding.pagerProducts.setCurrentItem(index, false);
                  } else {
                    ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                    if (binding == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    View messageView = (TextView) binding.messageCategories;
                    Intrinsics.checkNotNullExpressionValue(messageView, "binding.messageCategories");
                    messageView.setVisibility(View.VISIBLE);
                  }
                } else if (result instanceof NetworkResults.Error) {
                  ((NetworkResults.Error) result).getException().printStackTrace();
                  // The failure has been printed to standard error; the same message text is
                  // shown.
                  ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                  if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  View messageView = (TextView) binding.messageCategories;
                  Intrinsics.checkNotNullExpressionValue(messageView, "binding.messageCategories");
                  messageView.setVisibility(View.VISIBLE);
                }

                // Reached after every branch, including values that are neither Success nor Error,
                // so any result handled without throwing hides the progress bar.
                ActivityCategoriesBinding binding = CategoriesActivity.this.binding;
                if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                View progressView = binding.progressBarTab;
                Intrinsics.checkNotNullExpressionValue(progressView, "binding.progressBarTab");
                progressView.setVisibility(View.GONE);
                return Unit.INSTANCE;
              }

              public CategoryProductsHandler() {
                super(1);
              }
            }

            CategoryProductsHandler handler = new CategoryProductsHandler();
            // Observing with this activity as lifecycle owner stops delivery once it is destroyed.
            // LiveDataObserver forwards each value to the handler.
            categoryProducts.observe(this, new LiveDataObserver(handler));
            ((ProductsViewModel) this.productsViewModel.getValue()).retrieveProductCategories();
            // Uses the same preference and default as attachBaseContext, so tab names follow the
            // locale applied to resources.
            SharedPreferences pref = this.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE);
            if (pref != null) {
              lang = pref.getString("lang", "en");
            }
            Intrinsics.checkNotNull(lang);
            this.language = lang;
            return;
          }
        }
      }
    }
    // Reached only when one of the four lookups returned null; the message gives that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // android.R.id.home is the action bar's up button; it closes the screen.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    } else {
      // Other menu items go to the default handling.
      return super.onOptionsItemSelected(item);
    }
  }

  static {
    DEFAULT_INDEX = 0;
  }
}
