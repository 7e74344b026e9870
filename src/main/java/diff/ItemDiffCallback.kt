package diff

/** The list diff by model type is MultiTypeDiffCallback. */
typealias ItemDiffCallback = MultiTypeDiffCallback
