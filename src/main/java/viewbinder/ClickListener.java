package viewbinder;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing click listener under the name the settings binding uses.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
