package choices

/** One option offered by a picker. */
class Choice
