package databinding

/** The post detail screen's binding is app.databinding.ActivitySocialDetailBinding. */
typealias ActivitySocialDetailBinding = app.databinding.ActivitySocialDetailBinding
