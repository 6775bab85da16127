package ji

/** The state of the MFA page; the page holds no values of its own yet. */
class MFAState
