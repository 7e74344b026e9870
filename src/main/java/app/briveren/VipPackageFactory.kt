/*
 * Builds nine VipToDiamondModel packages for a price, package i (1 through 9) being
 * VipToDiamondModel(i, price * i); price 5 yields (1,5) up to (9,45).
 */
package app.briveren

import com.jalbevan.giaibai.model.VipToDiamondModel

class VipPackageFactory {
    companion object{
        val PACKAGE_FACTORY :  (Int) -> ArrayList<VipToDiamondModel> = { price: Int ->
            val packages = ArrayList<VipToDiamondModel>()
            for(i in 1 until 10){
                packages.add(VipToDiamondModel(i, price * i))
            }
            packages
        }
    }
}
