/*
 * Lets callers name a backend call and pass plain strings, with the language always first. Each
 * member forwards its arguments by position to the matching call in this package. None declares a
 * return type, so each returns whatever its expression yields. Some members run the call with a
 * trailing () that invokes the constructed object, some with execute(), and some hand back the
 * call expression itself.
 */
package app.repository.calls

/**
 * The backend calls as the view models and coroutines make them, language first; each hands on to
 * its call in this package (named in full, as several share a member's name).
 */
object ApiRepository {
    /**
     * No execute() or invoke follows, unlike CartCall below, so the caller gets the call
     * expression's own result.
     */
    suspend fun AddToCartCall(language: String, userId: String, productId: String, quantity: String, token: String) =
        app.repository.calls.AddToCartCall(language, userId, productId, quantity, token)

    /**
     * The trailing () calls the invoke operator of the built call. locationId goes before
     * paymentStatus, the same order this wrapper takes.
     */
    suspend fun CartCheckoutCall(language: String, userId: String, locationId: String, paymentStatus: String,
                                 receiptStatus: String, promoCode: String) =
        app.repository.calls.CartCheckoutCall(language, userId, locationId, paymentStatus, receiptStatus, promoCode)()

    /**
     * Arguments are positional and all strings, so swapping two of them still compiles.
     */
    suspend fun CartCall(language: String, userId: String, token: String, receiptStatus: String, locationId: String) =
        app.repository.calls.CartCall(language, userId, token, receiptStatus, locationId).execute()

    /**
     * This object has no getInvoices member, so the name resolves to a function outside it.
     */
    suspend fun GetInvoicesCoroutine(language: String, userId: String) = getInvoices(language, userId)

    suspend fun BranchesCall(language: String) = app.repository.calls.BranchesCall(language).execute()

    suspend fun AddToFavouriteCall(language: String, userId: String, productId: String) =
        app.repository.calls.AddToFavouriteCall(language, userId, productId)

    suspend fun RemoveFavouriteCall(language: String, userId: String, favoriteId: String) =
        app.repository.calls.RemoveFavouriteCall(language, userId, favoriteId)

    suspend fun FavouriteCall(language: String, userId: String) =
        app.repository.calls.FavouriteCall(language, userId).execute()

    suspend fun UserLocationsCall(language: String, userId: String) =
        app.repository.calls.UserLocationsCall(language, userId)

    /**
     * Like the two members below, this listing call takes the user id and token after the
     * language.
     */
    suspend fun GetProductsCoroutine(language: String, userId: String, token: String) =
        getProducts(language, userId, token)

    suspend fun GetProductsOnSaleCoroutine(language: String, userId: String, token: String) =
        getProductsOnSale(language, userId, token)

    suspend fun GetProductsCategoriesCoroutine(language: String, userId: String, token: String) =
        getProductsCategories(language, userId, token)

    /**
     * searchTerm fills the callee's third argument, before the token.
     */
    suspend fun ProductSearchCall(language: String, userId: String, searchTerm: String, token: String) =
        app.repository.calls.ProductSearchCall(language, userId, searchTerm, token)

    suspend fun GetRelatedProductsCoroutine(language: String, userId: String, productId: String, token: String) =
        getRelatedProducts(language, userId, productId, token)

    /**
     * Unlike the Call-named members, this group uses lang and lower camel names, but it forwards
     * arguments by position in the same way.
     */
    suspend fun updateUserBranches(lang: String, userId: String, branchId: String, accessToken: String) =
        UpdateUserBranchesCall(lang, userId, branchId, accessToken)()

    suspend fun addPhoneNumber(lang: String, userId: String, number: String) = AddPhoneNumberCall(lang, userId, number)

    suspend fun deleteFromCart(lang: String, userId: String, productId: String, token: String) =
        DeleteFromCartCall(lang, userId, productId, token)()

    suspend fun checkPromoCode(lang: String, userId: String, promoCode: String) =
        CheckPromoCodeCall(lang, userId, promoCode)()

    suspend fun retrieveBranchInvoices(lang: String, userId: String) = BranchInvoicesCall(lang, userId).execute()

    /**
     * Returned without execute() or invoke, unlike deleteFromCart above.
     */
    suspend fun updateCart(lang: String, userId: String, productId: String, qty: String, token: String) =
        UpdateCartCall(lang, userId, productId, qty, token)

    suspend fun addUserLocation(language: String, userId: String, title: String, street: String, city: String,
                                area: String, latitude: String, longitude: String, building: String, apartment: String) =
        AddUserLocationCall(language, userId, title, street, city, area, latitude, longitude, building, apartment)()

    suspend fun deleteUserLocation(language: String, locationId: String) =
        DeleteUserLocationCall(language, locationId)()

    /**
     * locationId is taken last here and passed last, after the apartment.
     */
    suspend fun updateUserLocation(language: String, userId: String, title: String, street: String, city: String,
                                   area: String, latitude: String, longitude: String, building: String, apartment: String,
                                   locationId: String) =
        UpdateUserLocationCall(language, userId, title, street, city, area, latitude, longitude, building, apartment, locationId)()

    suspend fun retrieveProductCategories(lang: String, userId: String) = CategoriesCall(lang, userId).execute()

    /**
     * Only the language is forwarded; no user id goes with the slider request.
     */
    suspend fun retrieveHomeScreenSlider(lang: String) = getSlider(lang)
}
