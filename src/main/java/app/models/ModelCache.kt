package app.models

/**
 * Kept by the translate view model beside its translator, one per translate page.
 */
class ModelCache
