-- drug price and stock rows pushed by the ERP per store (placepointid) and goods (DrugStqtyDto); kept 30 days
CREATE TABLE IF NOT EXISTS ps_drug_stqty (
  id BIGINT NOT NULL AUTO_INCREMENT,
  placepointid INT NULL,
  goodsid INT NULL,
  goodsname VARCHAR(255) NULL,
  price DOUBLE NULL,
  goodsqty DECIMAL(16, 4) NULL,
  goodsunit VARCHAR(32) NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (id),
  KEY idx_drug_stqty_goods (placepointid, goodsid),
  KEY idx_drug_stqty_time (create_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
