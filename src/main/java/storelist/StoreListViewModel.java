package storelist;

import androidx.databinding.BaseObservable;

/**
 * Observable state of the store list screen; the store list binding registers for its changes.
 */
public class StoreListViewModel extends BaseObservable {
}
