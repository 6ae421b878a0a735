package model

/**
 * Title and body text of an info page (legal texts and the like), as InfoFragment shows them.
 */
class InfoScreenModel(val title: String?, val text: String?)
