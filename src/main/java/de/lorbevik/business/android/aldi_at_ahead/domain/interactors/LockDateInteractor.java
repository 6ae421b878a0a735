/*
 * Loads lock data for a URL and, when that load fails with lock errors, records how long the lock
 * lasts. Failures go through handleLockError, which passes the domain exception's error items to
 * storeLockDate. storeLockDate writes a lock end time and an interval in seconds to
 * PreferenceStore, then calls onError with an ErrorItem. getLockDate, getSubjectInterval and
 * clearLockDates read and reset those two stored strings, so the preferences are the state shared
 * between a failed load and later checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.details.ProductDetails;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException.ErrorItem;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import app.config.usecases.ConfigRefreshUseCase;

import lockusecases.LockDateCache;
import lockusecases.TimeStore;

import app.messaging.SchedulerProvider;

import app.model4.StatusResponse;

/**
 * Interactor for loading lock dates and storing them from lock errors.
 */
public class LockDateInteractor extends AppActionsInteractor {

    @NonNull
    private LockDateCache lockDateCache;
    /**
     * These are the preference keys for the formatted lock end time and the interval in seconds.
     * Both fields are public and mutable, so changing one makes later reads and writes use a
     * different key.
     */
    public String lockDateKey = "ERROR_LOCK_DATE";
    public String subjectIntervalKey = "ERROR_SUBJECT_INTERVAL";
    private PreferenceStore preferenceStore;
    private TimeStore timeStore;
    @NonNull
    private ConfigRefreshUseCase clock;
    /**
     * The fallback interval applies to lock titles "7", "8" and "9" that lack a numeric detail: 60
     * * 60 * 24 = 86400 seconds.
     */
    int intervalSeconds = 60 * 60 * 24;

    @Inject
    LockDateInteractor(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull CompositeDisposable disposableContainer,
                       @NonNull LockDateCache lockDateCacheUseCase,
                       @NonNull PreferenceStore preferenceStoreData,
                       TimeStore timeStoreData,
                       ConfigRefreshUseCase clockUseCase) {
        super(schedulerProvider, disposableContainer);
        this.lockDateCache = lockDateCacheUseCase;
        this.preferenceStore = preferenceStoreData;
        this.timeStore = timeStoreData;
        this.clock = clockUseCase;
    }

    /**
     * Only the first error item is consulted, so the list must be non-empty. handleLockError
     * checks this before calling. A non-numeric detail is handled like a missing detail.
     */
    private void storeLockDate(@NonNull Consumer<ErrorItem> onError,List<ErrorItem> errorItems) throws Exception {
        // The detail is read as a whole number of seconds. For example, "3600" gives a lock ending
        // one hour from now, while "3600s" or " 3600" fail to parse and fall to the else branch.
        Integer detailSeconds = parseSeconds(errorItems.get(0).getDetail());
        if (detailSeconds != null) {
            Calendar calendar = Calendar.getInstance(); // this takes current date
            calendar.add(Calendar.SECOND, detailSeconds); // adding interval durations to the current date
            // The interval is stored as the raw detail string exactly as received, not as the
            // parsed number.
            preferenceStore.putString(subjectIntervalKey, errorItems.get(0).getDetail());
            // The end time is written as day.month.year hour:minute:second with no zero padding,
            // so 9:05:03 becomes "9:5:3". The + 1 is needed because Calendar.MONTH counts from
            // zero. Calendar.getInstance uses the device's default time zone.
            preferenceStore.putString(lockDateKey, calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
        } else {
            if (isLockCode(errorItems.get(0).getTitle())) { // set 24hrs time period to error code 7,8,9 if we dont get the error dates from the server.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.SECOND, intervalSeconds);
                preferenceStore.putString(subjectIntervalKey, "" + intervalSeconds);
                preferenceStore.putString(lockDateKey, calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.YEAR) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND));
            } else {
                // An error that is not a lock code and has no numeric detail clears the lock date
                // but leaves any earlier interval value stored.
                preferenceStore.putString(lockDateKey, null);
            }
        }
        // onError runs only after the preferences are written, so the callback can already read
        // the new lock date. An item without a title is replaced by a "Generic" item that keeps
        // the original code.
        if (errorItems.get(0).getTitle() != null) {
            onError.accept(errorItems.get(0));
        } else {
            onError.accept(new ErrorItem(errorItems.get(0).getCode(), "Generic", "", "", "", "", "", ""));
        }

    }

    /**
     * Returns null for a missing or non-numeric detail, so storeLockDate treats both cases alike.
     * Values outside the int range also give null.
     */
    private Integer parseSeconds(String detail) {
        if (detail == null) {
            return null;
        }
        try {
            return Integer.parseInt(detail);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * checks whether this lock data is related to lock scenarios
     *
     * @param errorCode : code of the lock error
     */
    private boolean isLockCode(String errorCode) {
        // A null title is never a lock code, and matching is exact, so "07" or " 7" return false.
        if (errorCode != null) {
            switch (errorCode) {
                case "7":
                case "8":
                case "9":
                    return true;

                default:
                    return false;
            }
        }
        return false;
    }

    private void handleLockError(@NonNull Consumer<ErrorItem> onError, Throwable throwable) throws Exception {

        // Only the domain exception type carries error items. Any other throwable becomes a
        // generic item with code 11, and nothing is stored.
        if (throwable instanceof AldiException) {
            List<ErrorItem> errorItems = Stream.of(((AldiException) throwable).getErrors()).toList();
            // When the exception has no items, nothing is stored and onError is not called for
            // that failure.
            if (!errorItems.isEmpty()) {
                storeLockDate(onError,errorItems);
            }
        } else {
            onError.accept(new ErrorItem(11, "Generic", "", "", "", "", "", ""));
        }
    }

    public void clearLockDates() {
        // Resets both values that storeLockDate writes.
        preferenceStore.putString(lockDateKey, null);
        preferenceStore.putString(subjectIntervalKey, null);
    }

    public String getSubjectInterval() {
        return preferenceStore.getString(subjectIntervalKey, null);
    }

    public String getLockDate() {
        return preferenceStore.getString(lockDateKey, null);
    }

    public <T> void loadLockDate( @NonNull String url, @NonNull Consumer<T> onSuccess, @NonNull Consumer<ErrorItem> onError, @NonNull Function<ProductDetails, T> mapper, @NonNull Action onFinally) {
        // Failures are routed through handleLockError, which may throw, instead of being passed on
        // raw, so onError receives only ErrorItem values. onFinally is handed to the helper as
        // well.
        subscribeWithParamMappedFinally(lockDateCache, url, onSuccess, throwable -> {
            handleLockError(onError, throwable);
        }, mapper, onFinally);
    }

    public <T> void loadTimeStamp(@NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<StatusResponse, T> mapper) {
        // Unlike loadLockDate, errors reach onError unchanged as a Throwable, and nothing is
        // stored.
        subscribeSingleMapped(timeStore, onSuccess, onError, mapper);
    }
}
