package app.source

/**
 * What a SourceProvider hands out.
 */
interface Source
