/*
 * Exposes name, fields, signature and methods as fields; other constructor arguments are
 * discarded.
 */
package app.codegen

class ClassModel(
	@JvmField val name: String?,
	method: MethodKind,
	type: ModelType,
	title: String?,
	@JvmField val fields: ArrayList<*>?,
	@JvmField val signature: ArrayList<*>?,
	summary: String?,
	detail: String?,
	@JvmField val methods: String?
)
