package premium

/** Which premium screen home opens: the normal plans or the limited deal. */
enum class PremiumType { NORMAL, LIMITED_DEAL }
