package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A date that can be moved by days; its getters mean what java.util.Date's getYear, getMonth and getDate mean. */
final class DateHelper
{
  private final Calendar calendar = Calendar.getInstance();

  DateHelper(Date date)
  {
    this.calendar.setTime(date);
  }

  void addDays(int days)
  {
    this.calendar.add(Calendar.DATE, days);
  }

  int getYear()
  {
    return this.calendar.get(Calendar.YEAR) - 1900;
  }

  int getMonth()
  {
    return this.calendar.get(Calendar.MONTH);
  }

  /** The day of the month. */
  int getDay()
  {
    return this.calendar.get(Calendar.DAY_OF_MONTH);
  }
}
