/*
 * A loading UiState that holds one boolean, cancelable; equality, hash and string form depend only
 * on that flag, so any two instances with the same flag compare equal.
 */
package app.ui.state2;

public final class LoadingState implements UiState{

    public final boolean cancelable;

    public LoadingState(boolean cancelable){
        this.cancelable = cancelable;
    }




    @Override
    public final boolean equals(Object other){
        if( this == other){
            return true;
        }
        if(!( other instanceof LoadingState)){
            return false;
        }
        return cancelable == ((LoadingState) other).cancelable;
    }

    @Override
    public final int hashCode(){
        return Boolean.hashCode(cancelable);
    }

    @Override
    public final String toString(){
        return "Loading(cancelable=" + cancelable + ")";
    }



}
