package shoppinglist

import javax.inject.Inject

/**
 * Injected into MyListInteractor (through ListInteractorFactory), which keeps it without calling it.
 */
class AddToShoppingListUseCase @Inject constructor()
