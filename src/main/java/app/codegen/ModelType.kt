package app.codegen

/** The type of model a ClassModel describes. */
interface ModelType
