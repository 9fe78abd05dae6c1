/*
 * Shows one editable end of a price range filter: a "from" or "to" label, the currency symbol and
 * the amount as a whole number. updatePriceRange must run before validPrice is read, because it
 * sets the lateinit price and validator. Pressing Enter re-reads the field through validPrice,
 * writes the clamped value back and passes it to the listener's from or to callback.
 */
package store.panda.client.presentation.screens.filters

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.Price
import store.panda.client.presentation.util.PriceFormatter
import logging.report.ErrorReporter

class EditPriceRangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0) : LinearLayout(context, attrs, defStyle) {
    init {
        View.inflate(context, R.layout.edit_price_range_view, this)
        // Binding has to follow inflation, since the bound views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this)
    }

    @BindView(R.id.et_price)
    lateinit var editTextPrice: EditText

    @BindView(R.id.tv_pre_text)
    lateinit var textViewPreText: TextView

    @BindView(R.id.tv_currency)
    lateinit var textViewCurrency: TextView

    private lateinit var price: Price

    private lateinit var priceRangeValidator: PriceRangeFilter

    private var isFromRange = true

    fun updatePriceRange(newPrice: Price, isFromRange: Boolean, priceRangeValidator: PriceRangeFilter,
                         onPriceRangeChangeListener: PriceChangeListener) {
        // The stored price is the clamped one, so a price that clamping changed is not equal to it
        // and gets applied again on every call.
        if (::price.isInitialized && price == newPrice) {
            return
        }
        this.price = priceRangeValidator.clampPrice(newPrice, isFromRange)
        this.priceRangeValidator = priceRangeValidator
        this.isFromRange = isFromRange

        textViewPreText.text = context.getString(if (isFromRange) R.string.common_from else R.string.common_to)
        textViewCurrency.text = PriceFormatter.getCurrencySymbol(price, context)
        // toInt truncates the amount, so 149.99 shows as "149".
        editTextPrice.setText(price.price.toInt().toString(), TextView.BufferType.EDITABLE)

        // Each call replaces the key listener, so Enter reports to the most recent listener using
        // the most recent isFromRange.
        editTextPrice.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                price = validPrice
                // Rewriting the field shows the clamped, truncated value in place of what was
                // typed.
                editTextPrice.setText(price.price.toInt().toString(), TextView.BufferType.EDITABLE)
                if (isFromRange) {
                    onPriceRangeChangeListener.onPriceFromChanged(price)
                } else {
                    onPriceRangeChangeListener.onPriceToChanged(price)
                }
                true
            } else false
        }
    }

    val validPrice: Price
        get() {
            // An empty field falls back to the filter's bound; unparsable input keeps the current price
            return priceRangeValidator.clampPrice(try {
                val newValue = editTextPrice.text.toString()
                val value = if (newValue.isNotEmpty()) newValue.toFloat() else if (isFromRange)
                    priceRangeValidator.priceFilter.priceFrom.price
                else
                    priceRangeValidator.priceFilter.priceTo.price
                Price(value, price.currency)
            } catch (ex: NumberFormatException) {
                ErrorReporter.report(ex)
                price
            }, isFromRange)
        }
}
