package component

/** Marks a class that serves as one of the app's components; it has no members. */
interface Component
