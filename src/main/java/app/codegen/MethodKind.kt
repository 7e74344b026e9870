package app.codegen

/** The kind of method a ClassModel is built for. */
interface MethodKind
