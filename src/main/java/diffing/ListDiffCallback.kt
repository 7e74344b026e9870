package diffing

/** The list diff by model type is diff.MultiTypeDiffCallback. */
typealias ListDiffCallback = diff.MultiTypeDiffCallback
