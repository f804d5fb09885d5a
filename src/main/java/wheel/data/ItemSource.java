/*
 * Supplies items of any type by count and by position.
 */
package wheel.data;

public interface ItemSource<T> {

    int getItemCount();

    T getItem(int position);
}
