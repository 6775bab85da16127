/*
 * An injectable SessionViewModel subclass that adds no members of its own.
 */
package app.viewmodel

import javax.inject.Inject
import model.SessionViewModel

class EmptyViewModel
    @Inject
    constructor() : SessionViewModel() {
    }
