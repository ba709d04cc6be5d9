package unnamed;

import com.obraren.business.utils.ContextHolder;

/**
 * The same holder as {@link ContextHolder}, under the name this package calls it by.
 */
public class AppContextHolder extends ContextHolder {
}
