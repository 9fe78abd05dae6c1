/*
 * Builds a product screen from raw product data, changing the Product in place before reading it.
 * It first sets defaultProductVariantId and fills missing color swatch images. It then indexes
 * each parameter id to value ids and then to the ids of variants having that value. The chosen
 * variant supplies the last inventory and its last shipment, whose payment types feed the payment
 * model, and review photos are gathered alongside.
 */
package store.panda.client.mapper

import store.panda.client.data.model.Product
import store.panda.client.form.ProductDataModel
import store.panda.client.form.ProductPaymentModel
import store.panda.client.form.ProductReviewsModel
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel
import store.panda.client.form.ProductViewModel

class ProductDetailsMapper : AbstractMapper<ProductDataModel, ProductViewModel>() {

    override fun map(value: ProductDataModel): ProductViewModel {
        val productViewModel = ProductViewModel()
        // A blank summary means the default variant is searched by photo URL; otherwise the
        // summary itself becomes the variant id.
        if (value.productParams.summary.isNullOrEmpty()) {
            value.product.updateDefaultVariant(value.productParams.photoUrl)
        } else {
            value.product.defaultProductVariantId = value.productParams.summary
        }

        value.product.updateExtraImages()
        val productVariants = value.product.variants
        // parameter id -> value id -> ids of the variants having that value
        val variantParametrs =
            value.product.parametrs?.map { parametr ->
                parametr.id to (parametr.values?.map { parametrValues ->
                    parametrValues.id to productVariants.orEmpty().filter { productVariant ->
                        productVariant.parameters.any {
                            it.id == parametr.id && it.values.any {
                                it.id == parametrValues.id
                            }
                        }
                    }.map { it.id }.toMutableSet()
                }?.toMap().orEmpty())
            }?.toMap().orEmpty()
        // This depends on the default id set above. If no variant has that id, the last variant is
        // used; null variants leave the inventory fields unset.
        val productVariant =
            productVariants?.let { variants -> variants.find { it.id == value.product.defaultProductVariantId } ?: variants.lastOrNull() }
        productVariant?.let { variant ->
            productViewModel.inventory = variant.inventories.lastOrNull()
            productViewModel.inventoryId = productViewModel.inventory?.shipments?.lastOrNull()?.id
        }

        val selectedPaymentType = if (value.product.isPayWithCOD) "cod" else "online"
        val productAvailable = !value.product.isSoldOut
        // The selected type is dropped, and in COD mode so is points. With cod, online and points,
        // COD gives online, while online gives cod and points.
        val paymentTypes = value.product.paymentTypes.filter {
            if (selectedPaymentType == "cod") {
                it != "points" && it != selectedPaymentType
            } else {
                it != selectedPaymentType
            }
        }

        val variantPaymentTypes = productViewModel.inventory?.shipments?.lastOrNull()?.paymentTypes.orEmpty()
        // if the product payment types contain COD, but the variant payment types do not, remove feature info
        if (value.product.paymentTypes.contains("cod") && !variantPaymentTypes.contains("cod") && value.blockDisabledPaymentTypes) {
            value.product.productFeatureInfo = null
        }
        val paymentModel = ProductPaymentModel(productAvailable, selectedPaymentType, paymentTypes, variantPaymentTypes, value.blockDisabledPaymentTypes)

        val featuredReviews = value.featuredReviews
        // Maps each photo URL to its review in insertion order, skipping empty URLs; a URL shared
        // by several reviews keeps the last review.
        val featuredReviewsPhotos = featuredReviews.flatMap { featuredReviewsItem -> featuredReviewsItem.reviews }
                .flatMap { review -> review.photos?.filter { it.isNotEmpty() }?.map { Pair(it, review) } ?: emptyList() }.toMap(LinkedHashMap())
        val reviewsModel = ProductReviewsModel(featuredReviews, featuredReviewsPhotos)

        productViewModel.screenModel = ProductScreenModel(value.product, variantParametrs, productVariant, paymentModel, reviewsModel)
        productViewModel.productVariantStateModel = ProductVariantStateModel(value.productParams, productVariant)
        return productViewModel
    }

    private fun Product.updateDefaultVariant(variantUrl: String?) {
        variants?.find {
            // The regex runs from the first &w= to the end, so a=1&w=100&h=200&q=5 becomes
            // a=1&w=&h=. It is compared with the first image only.
            it.images.isNotEmpty() && it.images.first() == variantUrl?.replace(Regex("&w=.*&h=.*"), "&w=&h=")
        }?.id?.let { this.defaultProductVariantId = it }
    }

    private fun Product.updateExtraImages() {
        this.parametrs?.find { it.id == "color" }?.values?.let {
            for (value in it) {
                if (value.smallImage.isNullOrEmpty() && value.color.isNullOrEmpty()) {
                    value.smallImage = extraImages.lastOrNull() ?: image
                }
            }
        }
    }
}
