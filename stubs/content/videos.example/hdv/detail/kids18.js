{
 "desc": "The story of cartoon 18.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids18.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2018",
 "fromSiteName": "Tiger"
}
