/*
 * Inflates a toolbar layout into this LinearLayout and controls its back icon, logo, title, bidder
 * details and up to three type labels. Every constructor calls init, which reads the XML
 * attributes into the underscore backing fields and then passes them through the public property
 * setters, so the views show the starting values. Each setter stores the value and updates its
 * view at once, while each getter returns only the stored value.
 */
package ai.bellalin.sdk.testsuite.ui.views

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.databinding.BellalinToolbarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

class BellalinToolbar : LinearLayout {

    private var _showBack = false
    private var _showLogo = false
    private var _showBidder = false
    private var _logoRes = R.drawable.ic_ts_bellalin
    private var _title: String = ""

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    lateinit var binding: BellalinToolbarBinding

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflation has to happen first because the setters called below write to binding views;
        // with attachToParent set to true, the layout becomes the toolbar's child.
        binding = BellalinToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.BellalinToolbar, defStyle, 0
        )

        // A missing attribute keeps the field's initial value. So when attrs is null, as with the
        // one-argument constructor, the title stays empty and all three flags stay false.
        _title = array.getString(R.styleable.BellalinToolbar_mes_title) ?: _title

        _showBack = array.getBoolean(R.styleable.BellalinToolbar_mes_showBack, _showBack)
        _showLogo = array.getBoolean(R.styleable.BellalinToolbar_mes_showLogo, _showLogo)
        _showBidder = array.getBoolean(R.styleable.BellalinToolbar_mes_showBidder, _showBidder)

        _logoRes = array.getResourceId(R.styleable.BellalinToolbar_mes_logo_res, _logoRes)

        // Going through the setters instead of the fields is what applies the visibility, image
        // and text to the inflated views.
        title = _title
        showBack = _showBack
        showLogo = _showLogo
        showBidder = _showBidder
        logoRes = _logoRes

        // Recycle array
        array.recycle()
    }

    /**
     * Each label is shown with its text only when its argument is not blank. Null, empty or
     * whitespace-only text hides it with GONE, so setTypeText("A") shows tvType1 and hides the
     * other two.
     */
    fun setTypeText(type1: String? = null, type2: String? = null, type3: String? = null) {
        if(type1.isNullOrBlank()) {
            binding.tvType1.visibility = GONE
        } else {
            binding.tvType1.visibility = VISIBLE
            binding.tvType1.text = type1
        }
        if(type2.isNullOrBlank()) {
            binding.tvType2.visibility = GONE
        } else {
            binding.tvType2.visibility = VISIBLE
            binding.tvType2.text = type2
        }
        if(type3.isNullOrBlank()) {
            binding.tvType3.visibility = GONE
        } else {
            binding.tvType3.visibility = VISIBLE
            binding.tvType3.text = type3
        }
    }

    fun setOnBackPress(backPress: () -> Unit) {
        // This replaces any earlier click listener on the back icon and does not change showBack.
        binding.ivBack.setOnClickListener { backPress() }
    }

    var showBack: Boolean
        get() = _showBack
        set(value) {
            _showBack = value
            // GONE is used instead of INVISIBLE, so a hidden icon gives up its space in the
            // layout.
            binding.ivBack.visibility = if (value) VISIBLE else GONE
        }

    var showLogo: Boolean
        get() = _showLogo
        set(value) {
            _showLogo = value
            binding.ivLogo.visibility = if (value) VISIBLE else GONE
        }

    var showBidder: Boolean
        get() = _showBidder
        set(value) {
            _showBidder = value
            binding.llBidderDetails.visibility = if (value) VISIBLE else GONE
        }

    var logoRes: Int
        get() = _logoRes
        set(value) {
            _logoRes = value
            binding.ivLogo.setImageResource(value)
        }

    var title: String
        get() = _title
        set(value) {
            _title = value
            binding.tvTitle.text = value
        }

    val logoImageView: ImageView
        get() = binding.ivLogo
}
