/*
 * Declares the backend's endpoints for Retrofit, which generates the implementation from these
 * annotations. Each call posts a multipart form to its path, resolved against the base URL of the
 * Retrofit instance that created the service. The Gson converter turns the reply body into the
 * declared model. Every part is a RequestBody built by the caller, so ids, quantities, coordinates
 * and codes all travel as text. As suspend functions they must run inside a coroutine; Retrofit
 * resumes with the parsed body on a 2xx reply and throws an HttpException on any other status.
 */
package app.api

import com.telrario.paradise.models.BranchInvoicesModel
import com.telrario.paradise.models.BranchesModel
import com.telrario.paradise.models.CategoriesModel
import com.telrario.paradise.models.CategoryProductModel
import com.telrario.paradise.models.FavouriteMessageModel
import com.telrario.paradise.models.FavouriteModel
import com.telrario.paradise.models.HomeScreenSlider
import com.telrario.paradise.models.InvoicesModel
import com.telrario.paradise.models.LoginModel
import com.telrario.paradise.models.MessageModel
import com.telrario.paradise.models.ProductSearchModel
import com.telrario.paradise.models.ProductsModel
import com.telrario.paradise.models.ProfileModel
import com.telrario.paradise.models.PromoCodeModel
import com.telrario.paradise.models.RegisterModel
import com.telrario.paradise.models.UpdateUserBranchModel
import com.telrario.paradise.models.UserCartModel
import com.telrario.paradise.models.UserLocationsModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The shop backend: every request is a multipart form POST. The parameters are named after the parts
 * they fill.
 */
interface ApiService {
    /**
     * The part is named "phone" although the parameter is new_phone; only the part name reaches
     * the server.
     */
    @Multipart @POST("addPhoneNumber")
    suspend fun addPhoneNumber(@Part("lang") lang: RequestBody, @Part("user_id") user_id: RequestBody,
                               @Part("phone") new_phone: RequestBody): MessageModel

    /**
     * Has the same five parts and reply type as updateCart and differs only by path, so swapping
     * the two calls would still compile.
     */
    @Multipart @POST("addToCart")
    suspend fun addToCart(@Part("lang") lang: RequestBody, @Part("user_id") user_id: RequestBody,
                          @Part("product_id") productId: RequestBody, @Part("quantity") quantity: RequestBody,
                          @Part("api_token") token: RequestBody): MessageModel

    /**
     * Replies with FavouriteMessageModel, while removeFavourite replies with MessageModel and is
     * keyed by favorite_id rather than product_id.
     */
    @Multipart @POST("addToFavourite")
    suspend fun addToFavourite(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                               @Part("product_id") productId: RequestBody): FavouriteMessageModel

    /**
     * This is the second step after forgotPassword. The account is named by email, not user_id,
     * and the OTP code travels with both password fields.
     */
    @Multipart @POST("resetPassword")
    suspend fun resetPassword(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody,
                              @Part("otp_code") otpCode: RequestBody,
                              @Part("password") password: RequestBody, @Part("password_confirmation") passwordConfirmation: RequestBody): MessageModel

    /**
     * Keyed by user_id, whereas resendOtpCode is keyed by phone.
     */
    @Multipart @POST("sendOtpCode")
    suspend fun sendOtpCode(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                            @Part("otp_code") otpCode: RequestBody): MessageModel

    @Multipart @POST("updateCart")
    suspend fun updateCart(@Part("lang") lang: RequestBody, @Part("user_id") user_id: RequestBody,
                           @Part("product_id") productId: RequestBody, @Part("quantity") quantity: RequestBody,
                           @Part("api_token") token: RequestBody): MessageModel

    /**
     * Takes the same two parts as getBranchInvoices but parses into InvoicesModel instead of
     * BranchInvoicesModel.
     */
    @Multipart @POST("getInvoices")
    suspend fun getInvoices(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody): InvoicesModel

    /**
     * This call and the two product listings below send the same three parts (lang, user_id and
     * api_token) and differ only in path and model.
     */
    @Multipart @POST("getProductsCategories")
    suspend fun getProductsCategories(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                      @Part("api_token") token: RequestBody): CategoryProductModel

    @Multipart @POST("getProducts")
    suspend fun getProducts(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                            @Part("api_token") token: RequestBody): ProductsModel

    @Multipart @POST("getProductsOnSale")
    suspend fun getProductsOnSale(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                  @Part("api_token") token: RequestBody): ProductsModel

    /**
     * Adds product_id to the listing parts and reuses ProductsModel, so related products parse
     * exactly like the full list.
     */
    @Multipart @POST("getRelatedProducts")
    suspend fun getRelatedProducts(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                   @Part("product_id") productId: RequestBody, @Part("api_token") token: RequestBody): ProductsModel

    /**
     * Needs nothing but the language part, as do getBranches and getCategories.
     */
    @Multipart @POST("getSlider")
    suspend fun getSlider(@Part("lang") lang: RequestBody): HomeScreenSlider

    @Multipart @POST("getBranchInvoices")
    suspend fun getBranchInvoices(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody): BranchInvoicesModel

    @Multipart @POST("getBranches")
    suspend fun getBranches(@Part("lang") lang: RequestBody): BranchesModel

    /**
     * Sends receipt_status and location_id besides the token; cartCheckout uses the same two part
     * names.
     */
    @Multipart @POST("getCart")
    suspend fun getCart(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                        @Part("api_token") token: RequestBody, @Part("receipt_status") receiptStatus: RequestBody,
                        @Part("location_id") locationId: RequestBody): UserCartModel

    @Multipart @POST("getCategories")
    suspend fun getCategories(@Part("lang") lang: RequestBody): CategoriesModel

    /**
     * birthDate and gender are nullable. Retrofit leaves a null part out of the form, so passing
     * null omits the field rather than sending an empty value.
     */
    @Multipart @POST("editUserProfile")
    suspend fun editUserProfile(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody,
                               @Part("password") password: RequestBody,
                               @Part("password_confirmation") passwordConfirmation: RequestBody,
                               @Part("phone") phone: RequestBody, @Part("name") name: RequestBody,
                               @Part("user_id") userId: RequestBody, @Part("birth_date") birthDate: RequestBody?,
                               @Part("gender") gender: RequestBody?): MessageModel

    @Multipart @POST("getFavourite")
    suspend fun getFavourite(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody): FavouriteModel

    /**
     * updateUserLocation sends these same part names plus location_id, declared in a different
     * order.
     */
    @Multipart @POST("addUserLocation")
    suspend fun addUserLocation(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                @Part("title") title: RequestBody, @Part("street") street: RequestBody,
                                @Part("city") city: RequestBody, @Part("area") area: RequestBody,
                                @Part("latitude") latitude: RequestBody, @Part("longitude") longitude: RequestBody,
                                @Part("building_number") building: RequestBody,
                                @Part("apartment_number") apartment: RequestBody): MessageModel

    /**
     * Parts are matched by name, not position. payment_status is declared before location_id here,
     * so callers must bind each argument to the right parameter.
     */
    @Multipart @POST("cartCheckout")
    suspend fun cartCheckout(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                             @Part("payment_status") paymentStatus: RequestBody, @Part("location_id") locationId: RequestBody,
                             @Part("receipt_status") receiptStatus: RequestBody, @Part("promo_code") promoCode: RequestBody): MessageModel

    /**
     * Has the same path and parts as updateUserBranchesLocal; which side is reached depends on the
     * service instance's base URL.
     */
    @Multipart @POST("updateUserBranches")
    suspend fun updateUserBranches(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                   @Part("branch_id") branchId: RequestBody, @Part("api_token") token: RequestBody): UpdateUserBranchModel

    /** The guest side's form of updateUserBranches. */
    @Multipart @POST("updateUserBranches")
    suspend fun updateUserBranchesLocal(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                        @Part("branch_id") branchId: RequestBody, @Part("api_token") token: RequestBody): UpdateUserBranchModel

    /**
     * Carries location_id in second place, ahead of user_id, plus every addUserLocation part.
     */
    @Multipart @POST("updateUserLocation")
    suspend fun updateUserLocation(@Part("lang") lang: RequestBody, @Part("location_id") locationId: RequestBody,
                                   @Part("user_id") userId: RequestBody, @Part("title") title: RequestBody,
                                   @Part("street") street: RequestBody, @Part("city") city: RequestBody,
                                   @Part("area") area: RequestBody, @Part("latitude") latitude: RequestBody,
                                   @Part("longitude") longitude: RequestBody, @Part("building_number") building: RequestBody,
                                   @Part("apartment_number") apartment: RequestBody): MessageModel

    /**
     * Sends the credentials together with device_id and player_id and parses the reply into
     * LoginModel.
     */
    @Multipart @POST("userLogin")
    suspend fun userLogin(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody,
                          @Part("password") password: RequestBody, @Part("device_id") deviceId: RequestBody,
                          @Part("player_id") playerId: RequestBody): LoginModel

    /**
     * cartCheckout sends the same promo_code part name again.
     */
    @Multipart @POST("checkPromoCode")
    suspend fun checkPromoCode(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                               @Part("promo_code") promoCode: RequestBody): PromoCodeModel

    /**
     * Keyed by product_id like addToCart, and carries the token, but sends no quantity.
     */
    @Multipart @POST("deleteFromCart")
    suspend fun deleteFromCart(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                               @Part("product_id") productId: RequestBody, @Part("api_token") token: RequestBody): MessageModel

    /**
     * Unlike updateUserLocation, no user_id goes with location_id.
     */
    @Multipart @POST("deleteUserLocation")
    suspend fun deleteUserLocation(@Part("lang") lang: RequestBody, @Part("location_id") locationId: RequestBody): MessageModel

    @Multipart @POST("userSignUp")
    suspend fun userSignUp(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody,
                           @Part("password") password: RequestBody,
                           @Part("password_confirmation") passwordConfirmation: RequestBody,
                           @Part("phone") phone: RequestBody, @Part("name") name: RequestBody,
                           @Part image: MultipartBody.Part?, @Part("device_id") deviceId: RequestBody,
                           @Part("birth_date") birthDate: RequestBody, @Part("provider") provider: RequestBody,
                           @Part("provider_status") providerStatus: RequestBody): RegisterModel

    /**
     * email and name may be null and are then omitted. The picture is sent as image_url text
     * instead of a file part, unlike userSignUp.
     */
    @Multipart @POST("userSignUpProvider")
    suspend fun userSignUpProvider(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody?,
                                   @Part("name") name: RequestBody?, @Part("image_url") imageUrl: RequestBody,
                                   @Part("device_id") deviceId: RequestBody, @Part("provider") provider: RequestBody,
                                   @Part("provider_status") providerStatus: RequestBody): RegisterModel

    /**
     * Sends no token, unlike productSearchWithArea on the same path.
     */
    @Multipart @POST("productSearch")
    suspend fun productSearch(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                              @Part("query") query: RequestBody): ProductSearchModel

    /** The guest side's form of productSearch. */
    @Multipart @POST("productSearch")
    suspend fun productSearchWithArea(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                      @Part("query") query: RequestBody, @Part("api_token") token: RequestBody): ProductSearchModel

    /**
     * favorite_id, not product_id, names the entry to drop.
     */
    @Multipart @POST("removeFavourite")
    suspend fun removeFavourite(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody,
                                @Part("favorite_id") favoriteId: RequestBody): MessageModel

    /**
     * Asks by phone number only, so no user_id goes in the form.
     */
    @Multipart @POST("resendOtpCode")
    suspend fun resendOtpCode(@Part("lang") lang: RequestBody, @Part("phone") phone: RequestBody): MessageModel

    /** The first step of a password reset: an OTP code is sent to the account. */
    @Multipart @POST("forgotPassword")
    suspend fun forgotPassword(@Part("lang") lang: RequestBody, @Part("email") email: RequestBody): MessageModel

    /**
     * Only lang and user_id are sent; the reply parses into ProfileModel.
     */
    @Multipart @POST("getUserInfo")
    suspend fun getUserInfo(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody): ProfileModel

    /**
     * Takes the same two parts as getUserInfo; the reply parses into UserLocationsModel.
     */
    @Multipart @POST("getUserLocations")
    suspend fun getUserLocations(@Part("lang") lang: RequestBody, @Part("user_id") userId: RequestBody): UserLocationsModel
}
